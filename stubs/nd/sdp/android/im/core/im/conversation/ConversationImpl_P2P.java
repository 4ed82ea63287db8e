// Stand-in for the IM SDK's person-to-person conversation, which may exist (opened by the partner's
// uri) before the IM server has told its conversation id.
package nd.sdp.android.im.core.im.conversation;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationImpl_P2P extends ConversationImpl {

    public ConversationImpl_P2P(String conversationId, String chatterUri, MessageEntity entity) {
        super(conversationId, chatterUri, EntityGroupType.P2P, entity);
    }

    /**
     * The conversation id of this partner's conversation is now known.
     */
    public void notifyGetConversationIdResult(String conversationId) {
        setConversationId(conversationId);
    }
}
