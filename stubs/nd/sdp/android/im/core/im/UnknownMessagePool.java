// Stand-in for the IM SDK's pool of messages for unknown conversations: a message the IM server
// delivers for a conversation this side does not know is held, and the conversation is resolved by
// UnknownContactProcessor, which has the held messages processed once it has saved the conversation.
package nd.sdp.android.im.core.im;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.messagePool.UnknownContactProcessor;

public class UnknownMessagePool {

    private final Map<String, List<String>> held = new HashMap<String, List<String>>();

    /**
     * The IM server delivers a message to a conversation.
     */
    public void receiveMessage(String conversationId, String body) {
        synchronized (held) {
            ConversationImpl conversation = IMSDKInstanceHolder.INSTANCE.getConversationManager()
                    .getConversation(conversationId);
            if (conversation != null) {
                conversation.receiveMessage(body);
                return;
            }
            List<String> messages = held.get(conversationId);
            if (messages == null) {
                messages = new ArrayList<String>();
                held.put(conversationId, messages);
            }
            messages.add(body);
        }
        UnknownContactProcessor.INSTANCE.doRequestP2PEntityGroup(conversationId);
    }

    /**
     * Hands the messages held for a conversation to it, now that it is known.
     */
    public void processMessage(String conversationId) {
        synchronized (held) {
            ConversationImpl conversation = IMSDKInstanceHolder.INSTANCE.getConversationManager()
                    .getConversation(conversationId);
            List<String> messages = conversation == null ? null : held.remove(conversationId);
            if (messages != null) {
                for (String body : messages) {
                    conversation.receiveMessage(body);
                }
            }
        }
    }
}
