// Stands in for the IM SDK's instance holder: the managers of the in-process IM stand-in.
package nd.sdp.android.im.core;

import nd.sdp.android.im.core.im.conversation.ConversationManager;

public enum IMSDKInstanceHolder {
    INSTANCE;

    private final ConversationManager mConversationManager = new ConversationManager();

    public ConversationManager getConversationManager() {
        return mConversationManager;
    }
}
