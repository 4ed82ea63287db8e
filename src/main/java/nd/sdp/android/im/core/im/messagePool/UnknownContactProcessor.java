/*
 * A singleton that resolves P2P conversations the client doesn't know yet by asking for their
 * entity group on background threads. runningIds holds the conversation IDs that have a request in
 * flight and is guarded by its own lock, so at most one P2P lookup per ID runs at a time;
 * EntityGroupOnSubscribe frees the ID when its lookup ends. Live Rx subscriptions are held both in
 * a CompositeSubscription and in a map keyed by subscriber, which EntityGroupSubscriber uses to
 * drop its own entry, and clear() resets all three.
 */
package nd.sdp.android.im.core.im.messagePool;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.core.agent.AgentUserManager;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroup;
import nd.sdp.android.im.core.p2PEntityGroup.P2PEntityGroupCom;
import nd.sdp.android.im.core.utils.LogUtils;
import nd.sdp.android.im.core.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 当收到某个不存在的P2P会话消息时，请求对应服务信息。
 */
public enum UnknownContactProcessor {
    INSTANCE;
    /**
     * Holds the live Subscriptions from doRequestP2PEntityGroup so that clear() can unsubscribe
     * them together.
     */
    CompositeSubscription subscriptions  = new CompositeSubscription();

    private final List<String> runningIds = new ArrayList<String>();

    ConcurrentHashMap<Subscriber, Subscription> subscriptionMap = new ConcurrentHashMap<>();

    UnknownContactProcessor() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 当收到某个不存在的P2P会话消息时，请求对应的P2PEntityGroup信息。
     * @param conversationId 会话ID
     */
    public void doRequestP2PEntityGroup(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // The ID is marked before the async work starts and stays marked until
        // EntityGroupOnSubscribe's finally block, so repeat calls in that window only log and
        // return.
        if (!addRunningIdIfAbsent(conversationId)) {
            LogUtils.d("chatLogUnknownContactProcessor", "getP2PConversationOnReceived:request is running:" + conversationId);
            return;
        }
        Subscriber<P2PEntityGroup> subscriber = new EntityGroupSubscriber(this, conversationId);
        // Both the lookup and the subscriber's conversation work run on io threads, off the
        // caller's thread.
        Subscription s = Observable.create(new EntityGroupOnSubscribe(this, conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
        subscriptionMap.put(subscriber, s);
        subscriptions.add(s);
    }

    /**
     * 根据会话Id获取对应服务信息。
     * @param conversationId 根据ID获取服务信息
     * @return P2PEntityGroup 对象
     * @throws ResourceException
     */
    public static P2PEntityGroup getEntityGroupInfo(String conversationId) throws ResourceException {
        // ResourceException is not caught here; EntityGroupOnSubscribe catches and logs it.
        P2PEntityGroup p2pEntityGroup = P2PEntityGroupCom.getP2PEntityGroupByConversation(conversationId);
        // A group with no member is treated like a failed lookup: it is logged, then null is
        // returned.
        if (p2pEntityGroup != null && !TextUtils.isEmpty(p2pEntityGroup.getMember())) {
            String userId = p2pEntityGroup.getMember();
            // 如果是智能体，只有能同步获取到智能体用户信息才继续
            if (isAgentUser(userId) && AgentUserManager.getAgentUserSync(userId) == null) {
                return null;
            }
            return p2pEntityGroup;
        } else {
            Logger.e("chatLogUnknownContactProcessor", "getP2PConversation：get entity group fail by conversation id:" + conversationId);
            return null;
        }
    }

    /**
     * @Description 获取企信服务号信息。
     * @param conversationId 当前会话ID。
     */
    public void doRequestPspInfo(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        if (isRunning(conversationId)) {
            return;
        }
        // The job marks the ID, completes, then unmarks it in finally; the Subscription is not
        // kept, so clear() can't cancel it.
        Observable.create(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    addRunningId(conversationId);
                } finally {
                    subscriber.onCompleted();
                    removeRunningId(conversationId);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object pspConversationInfo) {
            }
        });
    }

    /**
     * Adds without checking, and ArrayList.remove(Object) drops only the first match, so each add
     * needs its own removeRunningId call.
     */
    final void addRunningId(String conversationId) {
        synchronized (runningIds) {
            runningIds.add(conversationId);
        }
    }

    /**
     * Tests and marks under one lock, so of two quick requests for one ID only the first passes.
     */
    final boolean addRunningIdIfAbsent(String conversationId) {
        synchronized (runningIds) {
            if (runningIds.contains(conversationId)) {
                return false;
            }
            runningIds.add(conversationId);
            return true;
        }
    }

    final void removeRunningId(String conversationId) {
        synchronized (runningIds) {
            runningIds.remove(conversationId);
        }
    }

    private boolean isRunning(String conversationId) {
        synchronized (runningIds) {
            return runningIds.contains(conversationId);
        }
    }

    public void clear() {
        synchronized (runningIds) {
            runningIds.clear();
        }
        // CompositeSubscription.clear unsubscribes and removes everything it holds, and the map is
        // emptied after it.
        subscriptions.clear();
        subscriptionMap.clear();
    }

    public static boolean isAgentUser(String userId){
        long uid = StringUtils.getLong(userId);
        // The range on the parsed ID is inclusive: 0x0002_0000_0000_0000 falls inside and counts
        // as an agent, while 0x0010_0000_0000_0000 lies just above the upper bound and does not.
        return uid >= 0x0001_0000_0000_0000L && uid <= 0x000F_0000_0000_0000L;
    }

}
