// Stands in for the IM SDK's conversation manager: the conversations of this process, by id and by
// the other side's uri, backed by the conversation table.
package nd.sdp.android.im.core.im.conversation;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationManager {

    private final List<ConversationImpl> mConversations = new ArrayList<ConversationImpl>();

    /**
     * @return the conversation with the uri of the type, or null when there is none
     */
    public synchronized IConversation getConversationByUriFromCache(String uri, EntityGroupType type) {
        for (ConversationImpl conversation : mConversations) {
            if (conversation.getChatterURI().equals(uri) && conversation.getEntityGroupTypeValue() == type.getValue()) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * @return the conversation with the id, from memory or else from the conversation table; null when
     * this side does not know it
     */
    public synchronized ConversationImpl getConversation(String conversationId) {
        for (ConversationImpl conversation : mConversations) {
            if (conversationId.equals(conversation.getConversationId())) {
                return conversation;
            }
        }
        ConversationImpl saved = ConversationDbOperator.getConversation(conversationId);
        if (saved != null) {
            mConversations.add(saved);
        }
        return saved;
    }

    /**
     * Creates the conversation and keeps it; a P2P one may have no id yet (opened by the partner's uri).
     */
    public synchronized IConversation createNewConversation(String conversationId, String uri, EntityGroupType type, MessageEntity entity) {
        ConversationImpl conversation = type == EntityGroupType.P2P
                ? new ConversationImpl_P2P(conversationId, uri, entity)
                : new ConversationImpl(conversationId, uri, type, entity);
        mConversations.add(conversation);
        return conversation;
    }

    /**
     * Forgets all conversations (at logout).
     */
    public synchronized void clear() {
        mConversations.clear();
    }
}
