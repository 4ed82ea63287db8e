/*
 * Handles a long press on a member's head. Outside a group chat it declines by returning false. In
 * a group it inserts '@' at the cursor and asks the view to add the member's mention.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.text.Editable;

import com.nd.module_im.R;
import com.nd.module_im.im.util.ConversationUtils;
import com.nd.module_im.viewInterface.chat.listener.ChatItemHeadLongClickListener;

/**
 * A long press on a member's head in a group chat mentions the member at once, without the picker.
 */
final class ChatItemHeadLongClick implements ChatItemHeadLongClickListener {

    private final ChatBottomView view;

    ChatItemHeadLongClick(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public boolean onHeadLongClick(String uid) {
        if (!ConversationUtils.isGroupConversation(view.conversation)) {
            return false;
        }
        Editable text = view.inputEditText.getText();
        // A negative selection end (no cursor) becomes 0, so the '@' goes at the start.
        int at = Math.max(view.inputEditText.getSelectionEnd(), 0);
        // The tag is true only during this insert, which marks the '@' as inserted here.
        view.inputEditText.setTag(R.id.chat_id_at_function, Boolean.TRUE);
        text.insert(at, "@");
        view.inputEditText.setTag(R.id.chat_id_at_function, Boolean.FALSE);
        view.atContact(uid);
        return true;
    }
}
