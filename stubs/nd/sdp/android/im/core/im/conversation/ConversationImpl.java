// Stand-in for the IM SDK's conversation: who it is with, its entity group, the messages it was
// given and how far the partner has read.
package nd.sdp.android.im.core.im.conversation;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationImpl implements IConversation {

    private String conversationId;
    private final String chatterUri;
    private final EntityGroupType entityGroupType;
    private final MessageEntity entity;
    private String entityGroupId;
    private long partnerReadCursor = -1;
    private final List<String> receivedMessages = new ArrayList<String>();

    public ConversationImpl(String conversationId, String chatterUri, EntityGroupType entityGroupType,
                            MessageEntity entity) {
        this.conversationId = conversationId;
        this.chatterUri = chatterUri;
        this.entityGroupType = entityGroupType;
        this.entity = entity;
    }

    @Override
    public synchronized String getConversationId() {
        return conversationId;
    }

    protected synchronized void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public String getChatterURI() {
        return chatterUri;
    }

    @Override
    public int getEntityGroupTypeValue() {
        return entityGroupType.getValue();
    }

    public EntityGroupType getEntityGroupType() {
        return entityGroupType;
    }

    public MessageEntity getMessageEntity() {
        return entity;
    }

    public synchronized String getEntityGroupId() {
        return entityGroupId;
    }

    public synchronized void setEntityGroupId(String entityGroupId) {
        this.entityGroupId = entityGroupId;
    }

    public synchronized long getPartnerReadCursor() {
        return partnerReadCursor;
    }

    public synchronized void setPartnerReadCursor(long partnerReadCursor) {
        this.partnerReadCursor = partnerReadCursor;
    }

    /**
     * A message the IM server delivered to this conversation.
     */
    public synchronized void receiveMessage(String body) {
        receivedMessages.add(body);
    }

    public synchronized List<String> getReceivedMessages() {
        return new ArrayList<String>(receivedMessages);
    }

    @Override
    public String toString() {
        return "Conversation{id=" + getConversationId() + ", chatter=" + chatterUri + ", type=" + entityGroupType
                + ", entity=" + entity + ", entityGroupId=" + getEntityGroupId() + ", partnerReadCursor="
                + getPartnerReadCursor() + ", received=" + getReceivedMessages() + "}";
    }
}
