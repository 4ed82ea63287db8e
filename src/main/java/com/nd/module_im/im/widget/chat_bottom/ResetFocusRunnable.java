/*
 * Unwraps the view's context to its activity and asks it to show the soft keyboard for the input
 * field.
 */
package com.nd.module_im.im.widget.chat_bottom;

import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.sdp.android.common.res.StyleUtils;

/**
 * Opens the keyboard for the input.
 */
final class ResetFocusRunnable implements Runnable {

    private final ChatBottomView view;

    ResetFocusRunnable(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ActivityUtil.showSoftInput(StyleUtils.contextThemeWrapperToActivity(view.getContext()), view.inputEditText);
    }
}
