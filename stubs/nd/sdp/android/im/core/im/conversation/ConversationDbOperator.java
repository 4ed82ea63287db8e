// Stand-in for the IM SDK's conversation table: kept in memory for the process, by conversation id.
package nd.sdp.android.im.core.im.conversation;

import java.util.HashMap;
import java.util.Map;

public class ConversationDbOperator {

    private static final Map<String, ConversationImpl> TABLE = new HashMap<String, ConversationImpl>();

    public static synchronized void saveOrUpdateConversation(ConversationImpl conversation) {
        TABLE.put(conversation.getConversationId(), conversation);
    }

    public static synchronized ConversationImpl getConversation(String conversationId) {
        return TABLE.get(conversationId);
    }
}
