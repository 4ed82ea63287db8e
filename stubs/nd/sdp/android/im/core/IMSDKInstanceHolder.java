// Stands in for the IM SDK's instance holder: the managers of the in-process IM stand-in (the
// conversations and the pool of messages for unknown conversations).
package nd.sdp.android.im.core;

import nd.sdp.android.im.core.im.UnknownMessagePool;
import nd.sdp.android.im.core.im.conversation.ConversationManager;

public enum IMSDKInstanceHolder {
    INSTANCE;

    private final ConversationManager mConversationManager = new ConversationManager();
    private final UnknownMessagePool mUnknownMessagePool = new UnknownMessagePool();

    public ConversationManager getConversationManager() {
        return mConversationManager;
    }

    public UnknownMessagePool getUnknownMessagePool() {
        return mUnknownMessagePool;
    }
}
