package com.nd.module_im.im.widget.chat_bottom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * On each change of the input: tells the other side that the user is typing (not for the draft
 * put in at open, nor for an emptied input), shows the send button while there is text, and tells the host.
 */
final class TypingTextWatcher implements TextWatcher {

    private final ChatBottomView view;

    TypingTextWatcher(ChatBottomView view) {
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
        // The first change after a draft is loaded only clears the flag, so the draft sends no
        // typing notice. An emptied input sends none either.
        if (view.draftLoaded) {
            view.draftLoaded = false;
        } else if (!TextUtils.isEmpty(s)) {
            view.sendTypingNotify();
        }
        // Send and more swap only while the text input is shown. Otherwise both are left as they
        // are.
        if (view.inputEditText.getVisibility() == View.VISIBLE) {
            boolean empty = TextUtils.isEmpty(s);
            view.sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            view.moreButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (view.textChangeCallback != null) {
            view.textChangeCallback.call();
        }
    }
}
