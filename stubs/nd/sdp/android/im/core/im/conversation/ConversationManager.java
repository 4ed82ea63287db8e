// Stands in for the IM SDK's conversation manager: the conversations of this process, by id and by
// the other side's uri.
package nd.sdp.android.im.core.im.conversation;

import java.util.LinkedHashMap;
import java.util.Map;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationManager {

    private final Map<String, ConversationImpl> mConversations = new LinkedHashMap<String, ConversationImpl>();

    /**
     * @return the conversation with the uri of the type, or null when there is none
     */
    public synchronized IConversation getConversationByUriFromCache(String uri, EntityGroupType type) {
        for (ConversationImpl conversation : mConversations.values()) {
            if (conversation.getChatterURI().equals(uri) && conversation.getEntityGroupTypeValue() == type.getValue()) {
                return conversation;
            }
        }
        return null;
    }

    public synchronized IConversation getConversation(String conversationId) {
        return mConversations.get(conversationId);
    }

    /**
     * Creates the conversation and keeps it under its id.
     */
    public synchronized IConversation createNewConversation(String conversationId, String uri, EntityGroupType type, MessageEntity entity) {
        ConversationImpl conversation = new ConversationImpl(conversationId, uri, type, entity);
        mConversations.put(conversationId, conversation);
        return conversation;
    }

    /**
     * Forgets all conversations (at logout).
     */
    public synchronized void clear() {
        mConversations.clear();
    }
}
