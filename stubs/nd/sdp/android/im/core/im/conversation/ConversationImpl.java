// Stands in for the IM SDK's conversation and, behind it, the IM server: a conversation in this
// process keeps what is sent to it and what it receives, tells its listeners, and knows how far the
// partner has read.
package nd.sdp.android.im.core.im.conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class ConversationImpl implements IConversation {

    /**
     * Told of each message sent to or received by the conversation.
     */
    public interface MessageListener {
        void onMessage(IConversation conversation, ISDPMessage message);
    }

    private volatile String mConversationId;
    private final String mChatterUri;
    private final EntityGroupType mType;
    private final MessageEntity mEntity;
    private volatile String mEntityGroupId;
    private volatile long mPartnerReadCursor = -1;
    private String mDraft;
    private final List<ISDPMessage> mMessages = new CopyOnWriteArrayList<ISDPMessage>();
    private final List<MessageListener> mListeners = new CopyOnWriteArrayList<MessageListener>();

    public ConversationImpl(String conversationId, String chatterUri, EntityGroupType type, MessageEntity entity) {
        mConversationId = conversationId;
        mChatterUri = chatterUri;
        mType = type;
        mEntity = entity;
    }

    @Override
    public String getConversationId() {
        return mConversationId;
    }

    protected void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    @Override
    public String getChatterURI() {
        return mChatterUri;
    }

    @Override
    public int getEntityGroupTypeValue() {
        return mType.getValue();
    }

    public EntityGroupType getEntityGroupType() {
        return mType;
    }

    public MessageEntity getEntity() {
        return mEntity;
    }

    public String getEntityGroupId() {
        return mEntityGroupId;
    }

    public void setEntityGroupId(String entityGroupId) {
        mEntityGroupId = entityGroupId;
    }

    @Override
    public boolean sendMessage(ISDPMessage message) {
        if (message == null) {
            return false;
        }
        mMessages.add(message);
        for (MessageListener listener : mListeners) {
            listener.onMessage(this, message);
        }
        return true;
    }

    /**
     * A message the IM server delivered to the conversation.
     */
    public void receiveMessage(ISDPMessage message) {
        mMessages.add(message);
        for (MessageListener listener : mListeners) {
            listener.onMessage(this, message);
        }
    }

    /**
     * @return how far the partner has read, -1 while it is not known
     */
    public long getPartnerReadCursor() {
        return mPartnerReadCursor;
    }

    public void setPartnerReadCursor(long partnerReadCursor) {
        mPartnerReadCursor = partnerReadCursor;
    }

    /**
     * @return the messages sent to and received by the conversation, oldest first
     */
    public List<ISDPMessage> getMessages() {
        return new ArrayList<ISDPMessage>(mMessages);
    }

    public void addMessageListener(MessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public String getDraft() {
        return mDraft;
    }

    @Override
    public void saveDraft(String draft) {
        mDraft = draft;
    }

    @Override
    public String toString() {
        return "Conversation{id=" + mConversationId + ", chatter=" + mChatterUri + ", type=" + mType + ", entity="
                + mEntity + ", entityGroupId=" + mEntityGroupId + ", partnerReadCursor=" + mPartnerReadCursor
                + ", messages=" + mMessages + "}";
    }
}
