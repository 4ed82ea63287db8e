package com.nd.module_im.im.widget.chat_bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A business (service account) menu that the input bar can swap with itself.
 */
public abstract class IBottomMenuView extends LinearLayout {

    /**
     * Inflation constructor; subclasses hear of the swap through onMenuShow and onMenuHide.
     */
    public IBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The menu took the input bar's place.
     */
    public abstract void onMenuShow();

    /**
     * The input bar came back.
     */
    public abstract void onMenuHide();
}
