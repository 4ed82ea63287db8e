/*
 * Receives the P2PEntityGroup found for an unknown conversation, turns it into a stored local
 * conversation, then has pooled messages for that conversation processed. Agent users always get a
 * new conversation typed from their ID. Other users reuse a cached P2P conversation when one
 * exists, and their read progress is also fetched. Both terminating callbacks remove this
 * subscriber's bookkeeping from the owner's subscription collections.
 */
package nd.sdp.android.im.core.im.messagePool;

import com.nd.sdp.core.aidl.PartnerInfo;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.IMSDKInstanceHolder;
import nd.sdp.android.im.core.im.conversation.ConversationDbOperator;
import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.conversation.ConversationImpl_P2P;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroup;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Subscriber;
import rx.Subscription;

/**
 * 获取EntityGroupId时，对Subscriber的实现
 */
class EntityGroupSubscriber extends Subscriber<P2PEntityGroup> {
    final UnknownContactProcessor owner;
    final String conversationId;

    EntityGroupSubscriber(UnknownContactProcessor owner, String conversationId) {
        super();
        this.owner = owner;
        this.conversationId = conversationId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onCompleted() {
        // Both terminal paths drop the same bookkeeping, so the owner no longer holds the finished
        // Subscription.
        unsubscribeRequest();
    }

    @Override
    public void onError(Throwable e) {
        unsubscribeRequest();
    }

    @Override
    public void onNext(P2PEntityGroup p2PEntityGroup) {
        String userId = p2PEntityGroup.getMember();
        ConversationImpl conversationImpl = null;
        // For an agent user conversationImpl stays null here, so the create step below always
        // runs.
        boolean isAgentUser = UnknownContactProcessor.isAgentUser(userId);
        MessageEntity entity;
        if (isAgentUser) {
            entity = MessageEntity.getType(userId);
        } else {
            conversationImpl = (ConversationImpl) IMSDKInstanceHolder.INSTANCE
                    .getConversationManager().getConversationByUriFromCache(userId, EntityGroupType.P2P);
            // The cached conversation is told its server conversation ID before it is reused.
            if (conversationImpl != null && conversationImpl instanceof ConversationImpl_P2P) {
                ((ConversationImpl_P2P) conversationImpl).notifyGetConversationIdResult(conversationId);
            }
            entity = MessageEntity.PERSON;
        }
        if (conversationImpl == null) {
            conversationImpl = (ConversationImpl) IMSDKInstanceHolder.INSTANCE.getConversationManager()
                    .createNewConversation(conversationId, userId, EntityGroupType.P2P, entity);
        }
        if (conversationImpl != null) {
            // The group id is turned into a string by concatenation before it is set.
            conversationImpl.setEntityGroupId(p2PEntityGroup.getGid() + "");
            ConversationDbOperator.saveOrUpdateConversation(conversationImpl);
            // This is called only after the conversation has its group id set and has been saved.
            IMSDKInstanceHolder.INSTANCE.getUnknownMessagePool().processMessage(conversationId);
            if (!isAgentUser) {
                // 拉取对方的已读进度
                List<PartnerInfo> partnerInfoList = new ArrayList<>();
                partnerInfoList.add(new PartnerInfo(conversationId, userId));
                _IMManager.instance.getCoreOperator().getPartnerReadCursorBatch(partnerInfoList);
            }

        }
    }

    private void unsubscribeRequest() {
        // The map is keyed by subscriber instance, so a null lookup means nothing is stored for
        // this subscriber and nothing is removed.
        Subscription subscription = owner.subscriptionMap.get(this);
        if (subscription != null) {
            owner.subscriptionMap.remove(this);
            owner.subscriptions.remove(subscription);
        }
    }
}
