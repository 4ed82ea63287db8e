// Stand-in for the IM SDK's conversation manager: the conversations in memory, backed by the
// conversation table.
package nd.sdp.android.im.core.im.conversation;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationManager {

    private final List<ConversationImpl> cache = new ArrayList<ConversationImpl>();

    public synchronized IConversation getConversationByUriFromCache(String uri, EntityGroupType type) {
        for (ConversationImpl conversation : cache) {
            if (conversation.getEntityGroupType() == type && uri.equals(conversation.getChatterURI())) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * A new conversation, kept in memory; a P2P one may have no conversation id yet.
     */
    public synchronized IConversation createNewConversation(String conversationId, String uri, EntityGroupType type,
                                                            MessageEntity entity) {
        ConversationImpl conversation = type == EntityGroupType.P2P
                ? new ConversationImpl_P2P(conversationId, uri, entity)
                : new ConversationImpl(conversationId, uri, type, entity);
        cache.add(conversation);
        return conversation;
    }

    /**
     * The conversation with this id, from memory or else from the conversation table; null when
     * this side does not know it.
     */
    public synchronized ConversationImpl getConversation(String conversationId) {
        for (ConversationImpl conversation : cache) {
            if (conversationId.equals(conversation.getConversationId())) {
                return conversation;
            }
        }
        ConversationImpl saved = ConversationDbOperator.getConversation(conversationId);
        if (saved != null) {
            cache.add(saved);
        }
        return saved;
    }
}
