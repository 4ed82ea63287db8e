// Stands in for the IM SDK's conversation and, behind it, the IM server: a conversation in this
// process keeps what is sent to it and tells its listeners.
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
     * Told of each message sent to the conversation.
     */
    public interface MessageListener {
        void onMessage(IConversation conversation, ISDPMessage message);
    }

    private final String mConversationId;
    private final String mChatterUri;
    private final EntityGroupType mType;
    private final MessageEntity mEntity;
    private String mEntityGroupId;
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

    @Override
    public String getChatterURI() {
        return mChatterUri;
    }

    @Override
    public int getEntityGroupTypeValue() {
        return mType.getValue();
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
     * @return the messages sent to the conversation, oldest first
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
}
