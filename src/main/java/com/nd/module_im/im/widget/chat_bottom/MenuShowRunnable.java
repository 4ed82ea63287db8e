package com.nd.module_im.im.widget.chat_bottom;

import android.view.WindowManager;

/**
 * After the keyboard has closed under an opened panel, the window resizes again.
 */
final class MenuShowRunnable implements Runnable {

    private final ChatBottomView view;

    MenuShowRunnable(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Sets the mode only; the open panels stay as they are.
        view.setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
