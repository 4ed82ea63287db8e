// Stands in for the IM SDK's conversation: the in-process stand-in (ConversationImpl) keeps what is
// sent to it.
package nd.sdp.android.im.sdk.im.conversation;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public interface IConversation {

    String getConversationId();

    /**
     * @return the other side: a user uid in a person chat, the group id in a group chat
     */
    String getChatterURI();

    int getEntityGroupTypeValue();

    boolean sendMessage(ISDPMessage message);

    String getDraft();

    void saveDraft(String draft);
}
