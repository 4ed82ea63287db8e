/*
 * Text watcher that acts only after each change. While the effect choose panel shows, it redraws
 * the effect preview so the preview follows the input; otherwise an edit costs nothing extra.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Redraws the effect preview as the text changes, while the effect panel shows.
 */
final class EffectTextWatcher implements TextWatcher {

    private final ChatBottomView view;

    EffectTextWatcher(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.isEffectChooseViewShowing()) {
            view.refreshEffectPreview();
        }
    }
}
