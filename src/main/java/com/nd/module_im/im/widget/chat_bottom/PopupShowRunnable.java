package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;

/**
 * Shows the bar's popup below its anchor, once the anchor is laid out.
 */
final class PopupShowRunnable implements Runnable {

    private final ChatBottomView view;
    private final View anchor;

    PopupShowRunnable(ChatBottomView view, View anchor) {
        this.view = view;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        // The popup may be gone by the time this runs; then nothing shows.
        if (view.popupWindow != null) {
            view.popupWindow.showAsDropDown(anchor);
        }
    }
}
