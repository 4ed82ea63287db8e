/*
 * Callback of the quick-reply popup. A non-blank reply is sent as a text message in the view's
 * burn mode, with the given uids in its @ header when the message has one. Then any prepared
 * quick-reply message is sent, and the view's quick-reply state is cleared.
 */
package com.nd.module_im.im.widget.chat_bottom;

import com.nd.module_im.im.widget.popView.QuickReplyPopup;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageFactory;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

/**
 * Sends the chosen quick reply, mentioning the reply's uids, then the prepared message if any.
 */
final class QuickReplyCallbackAdapter implements QuickReplyPopup.Callback {

    private final ChatBottomView view;

    QuickReplyCallbackAdapter(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onQuickReply(String reply, String[] atUids) {
        // A null or all-space reply sends no text, but the prepared message still goes.
        if (reply != null && reply.trim().length() > 0) {
            ISDPMessage message = MessageFactory.createTextMessage(reply).setIsBurn(view.burnMode).create();
            MessageHeader_At header = message.getHeader(MessageHeader_At.class);
            if (atUids != null && header != null) {
                header.setAtUids(atUids);
            }
            view.conversation.sendMessage(message);
        }
        if (view.quickReplyMessage != null) {
            view.conversation.sendMessage(view.quickReplyMessage);
        }
        view.clearQuickReply();
    }
}
