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
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class UnknownMessagePool {

    private final Map<String, List<ISDPMessage>> held = new HashMap<String, List<ISDPMessage>>();

    /**
     * The IM server delivers a message to a conversation.
     */
    public void receiveMessage(String conversationId, ISDPMessage message) {
        synchronized (held) {
            ConversationImpl conversation = IMSDKInstanceHolder.INSTANCE.getConversationManager()
                    .getConversation(conversationId);
            if (conversation != null) {
                conversation.receiveMessage(message);
                return;
            }
            List<ISDPMessage> messages = held.get(conversationId);
            if (messages == null) {
                messages = new ArrayList<ISDPMessage>();
                held.put(conversationId, messages);
            }
            messages.add(message);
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
            List<ISDPMessage> messages = conversation == null ? null : held.remove(conversationId);
            if (messages != null) {
                for (ISDPMessage message : messages) {
                    conversation.receiveMessage(message);
                }
            }
        }
    }
}
