// Stand-in for the IM SDK's holder of its single instances (conversations, unknown-message pool).
package nd.sdp.android.im.core;

import nd.sdp.android.im.core.im.UnknownMessagePool;
import nd.sdp.android.im.core.im.conversation.ConversationManager;

public enum IMSDKInstanceHolder {
    INSTANCE;

    private final ConversationManager conversationManager = new ConversationManager();
    private final UnknownMessagePool unknownMessagePool = new UnknownMessagePool();

    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    public UnknownMessagePool getUnknownMessagePool() {
        return unknownMessagePool;
    }
}
