/*
 * Builds the storage-permission tip: a padded, styled text view wrapped in a popup that sizes to
 * its content. The popup is returned unshown, and the caller places it.
 */
package com.nd.module_im.im.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.module_im.R;

/**
 * Popups of the chat page.
 */
public final class PopupUtils {

    private PopupUtils() {
    }

    /**
     * @return a tip popup telling that the storage permission is needed
     */
    public static PopupWindow createPopupWindow(Context context) {
        TextView tip = new TextView(context);
        tip.setText(R.string.im_chat_permission_storage_tip);
        tip.setBackgroundResource(R.drawable.im_chat_popup_bg);
        // One dimension gives the same padding on all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.im_chat_popup_padding);
        tip.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is told of touches outside its window.
        popup.setOutsideTouchable(true);
        return popup;
    }
}
