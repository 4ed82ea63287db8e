/*
 * Batches user info requests on the main thread and runs them against the service in the
 * background. postRequest drops keys already in flight, groups the rest by component and flattened
 * extra params, and schedules one flush for the current main-loop turn. flush cuts each group into
 * chunks of at most MAX_REQUEST_UID_COUNT uids and hands each chunk to query, which runs on the
 * executor. Results are posted back to the main thread, where deliver clears each key from the
 * in-flight set and passes the info to both view managers. The two collections are unsynchronised
 * and flush and deliver run on the main thread, so postRequest must be called there too.
 */
package com.nd.sdp.userinfoview.single.internal.buffer;

import android.os.Handler;
import android.os.Looper;

import com.nd.ent.EntLog;
import com.nd.ent.ILog;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.util.UIVSUtil;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * 请求缓冲（主线程）：同一轮消息里的请求按组件与扩展参数合并，每次最多
 * {@link Const#MAX_REQUEST_UID_COUNT}个uid，在后台查询；结果回到主线程交给两个视图管理器。
 * 已在查询中的请求不再重复发起；查询失败时交出不刷新（NO_REFRESH）的空结果。
 */
public class Buffer implements IBuffer {
    private static final String TAG = "Buffer";

    private final IUIVSOperator mOperator;
    private final ILog mILog;
    private final Provider<IUserInfoViewManagerInternal> mManager;
    private final Provider<IViewManagerG> mManagerG;
    private final Executor mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending keys per group; a LinkedHashMap, so groups are queried in the order they first
     * appeared.
     */
    private final Map<String, List<InfoKey>> mWaiting = new LinkedHashMap<>();
    /**
     * Holds each key from its first post until its result is delivered; repeats in between are
     * dropped.
     */
    private final Set<InfoKey> mInFlight = new HashSet<>();

    public Buffer(IUIVSOperator operator, ILog log, Provider<IUserInfoViewManagerInternal> manager,
                  Provider<IViewManagerG> managerG, Executor executor) {
        mOperator = operator;
        mILog = log;
        mManager = manager;
        mManagerG = managerG;
        mExecutor = executor;
    }

    @Override
    public void postRequest(String component, long uid, Map<String, String> extraParams, int count, int status) {
        InfoKey key = new InfoKey(component, uid, extraParams);
        // Set.add returns false for an equal key that is already waiting or querying, so a
        // duplicate goes no further.
        if (!mInFlight.add(key)) {
            return;
        }
        // Requests that share a component and extra params share a group, and so share one service
        // call per chunk.
        String group = component + Const.SEPARATOR + UIVSUtil.flat(extraParams);
        // Only the first request after a flush posts one, so every request made before the main
        // loop gets back to the handler lands in the same flush.
        if (mWaiting.isEmpty()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            });
        }
        List<InfoKey> keys = mWaiting.get(group);
        if (keys == null) {
            keys = new ArrayList<>();
            mWaiting.put(group, keys);
        }
        keys.add(key);
    }

    private void flush() {
        for (List<InfoKey> keys : mWaiting.values()) {
            // Example: if the limit were 50, a group of 120 keys gives the chunks 0-50, 50-100 and
            // 100-120.
            for (int i = 0; i < keys.size(); i += Const.MAX_REQUEST_UID_COUNT) {
                query(keys.subList(i, Math.min(keys.size(), i + Const.MAX_REQUEST_UID_COUNT)));
            }
        }
        // Clearing here does not disturb the queued work, because query has already copied the
        // uids and the first key out of each sub-list before returning.
        mWaiting.clear();
    }

    private void query(final List<InfoKey> keys) {
        // Every key in a chunk comes from one group, so the first key's component and extra params
        // stand for all of them.
        final InfoKey first = keys.get(0);
        // Copied here on the main thread because the sub-list is a view of a pending list, and the
        // background task reads only this copy.
        final List<Long> uids = new ArrayList<>();
        for (InfoKey key : keys) {
            uids.add(key.getUid());
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<DMUserInfo> infos;
                try {
                    infos = mOperator.query(first.getComponent(), first.getExtraParams(), uids);
                } catch (Exception e) {
                    mILog.w(TAG, "query cmp=" + first.getComponent() + ", uids=" + uids + " " + EntLog.getMessage(e), e);
                    infos = new ArrayList<>();
                    for (Long uid : uids) {
                        infos.add(new DMUserInfo(first.getComponent(), uid, first.getExtraParams(),
                                Const.DataStatus.NO_REFRESH, Collections.<DBUserInfo>emptyList(), 0));
                    }
                }
                final List<DMUserInfo> result = infos;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        });
    }

    private void deliver(List<DMUserInfo> infos) {
        for (DMUserInfo info : infos) {
            // A key is released only by a returned info with the same component, uid and extra
            // params; a key with no matching result stays in flight, and further posts for it are
            // dropped.
            mInFlight.remove(new InfoKey(info.getComponentId(), info.getUid(), info.getExtraParam()));
            // The managers are looked up through their providers at each delivery, and both
            // receive every info.
            mManager.get().onInfos(info);
            mManagerG.get().onInfos(info);
        }
    }
}
