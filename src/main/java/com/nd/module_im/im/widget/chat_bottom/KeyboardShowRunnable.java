package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;
import android.view.WindowManager;

/**
 * Once the keyboard has opened over the menu area, the area goes and the window resizes again.
 */
final class KeyboardShowRunnable implements Runnable {

    private final ChatBottomView view;

    KeyboardShowRunnable(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The area is hidden first, then the window goes back to resizing for the keyboard.
        view.menuLayout.setVisibility(View.GONE);
        view.setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
