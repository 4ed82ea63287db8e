package com.nd.module_im.im.widget.chat_bottom;

import com.nd.module_im.im.widget.ResizeRelativeLayout;
import com.tumblr.remember.Remember;

/**
 * When the page shrinks by the keyboard, its height is remembered and sizes the panels.
 */
final class SizeChangeListener implements ResizeRelativeLayout.OnSizeChangeListener {

    private final ChatBottomView view;

    SizeChangeListener(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only shrinks count; growth, the first layout (oldh 0) and a paused page are ignored.
        if (view.paused || oldh <= 0 || h >= oldh) {
            return;
        }
        int keyboardHeight = oldh - h;
        // A small shrink is not the keyboard.
        if (keyboardHeight > view.minHeight / 2) {
            Remember.putInt("keyboard_height", keyboardHeight);
            // Never below minHeight. Example: minHeight 600, shrink 400 passes 400 > 300 and gives
            // 600.
            view.menuLayout.getLayoutParams().height = Math.max(keyboardHeight, view.minHeight);
            view.menuLayout.requestLayout();
        }
    }
}
