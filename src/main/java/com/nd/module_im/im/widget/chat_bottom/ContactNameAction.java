/*
 * Rx action bound to one uid: when the name arrives, it asks the view to insert a mention span
 * with that name and uid.
 */
package com.nd.module_im.im.widget.chat_bottom;

import rx.functions.Action1;

/**
 * Inserts the mention once the member's name is known.
 */
final class ContactNameAction implements Action1<CharSequence> {

    private final ChatBottomView view;
    private final String uid;

    ContactNameAction(ChatBottomView view, String uid) {
        this.view = view;
        this.uid = uid;
    }

    @Override
    public void call(CharSequence name) {
        view.insertAtSpan(name.toString(), uid);
    }
}
