/*
 * Fetches the P2PEntityGroup for one conversation on an Rx io thread and hands it to the
 * subscriber, emitting at most one item. Whatever the outcome, the finally block releases the
 * conversation's running mark in the owning UnknownContactProcessor and completes the stream, so
 * onError is never signalled from here.
 */
package nd.sdp.android.im.core.im.messagePool;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroup;

import rx.Observable;
import rx.Subscriber;

/**
 * 根据会话Id获取P2PEntityGroup对象时，对OnSubscribe的实现
 */
class EntityGroupOnSubscribe implements Observable.OnSubscribe<P2PEntityGroup> {
    final UnknownContactProcessor owner;
    final String conversationId;

    EntityGroupOnSubscribe(UnknownContactProcessor owner, String conversationId) {
        this.owner = owner;
        this.conversationId = conversationId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void call(Subscriber<? super P2PEntityGroup> subscriber) {
        try {
            P2PEntityGroup p2pEntityGroup = UnknownContactProcessor.getEntityGroupInfo(conversationId);
            // A null result is only logged, so the subscriber sees completion without any item.
            if (p2pEntityGroup != null) {
                subscriber.onNext(p2pEntityGroup);
            } else {
                Logger.e("chatLogUnknownContactProcessor", "getP2PConversation：get entity group fail by conversation id:" + conversationId);
            }
        } catch (ResourceException e) {
            e.printStackTrace();
            Logger.e("chatLogUnknownContactProcessor", "doRequestP2PEntityGroup error:" + e.getMessage() + ",conversation id:" + conversationId);
        } finally {
            // The ID is freed before onCompleted, so a later request for the same ID can start
            // even when the lookup failed or threw.
            owner.removeRunningId(conversationId);
            subscriber.onCompleted();
        }
    }
}
