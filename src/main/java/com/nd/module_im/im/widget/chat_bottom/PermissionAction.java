package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;

import rx.functions.Action1;

/**
 * The answer to the storage permission of the more button: granted opens or closes the function
 * panel; refused shows a tip from the button.
 */
final class PermissionAction implements Action1<Boolean> {

    private final ChatBottomView view;
    private final View anchor;

    PermissionAction(ChatBottomView view, View anchor) {
        this.view = view;
        this.anchor = anchor;
    }

    @Override
    public void call(Boolean granted) {
        // granted must not be null; unboxing a null throws.
        if (!granted) {
            view.showPopupFrom(anchor);
        } else if (view.isFunctionViewShowing()) {
            view.hideFunctionView();
            view.showMenuIfVisible();
            view.showKeyboard();
        } else {
            // Keyboard and emotion panel close first, so the function panel alone fills the area.
            view.hideSoftInput();
            view.hideEmotionView();
            // The menu area is opened only when gone; an open area is left as is.
            if (view.menuLayout.getVisibility() == View.GONE) {
                view.showMenuPanel();
            }
            view.showFunctionView();
        }
    }
}
