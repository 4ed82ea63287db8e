/*
 * Keeps a registry of user-info views waiting for data, keyed by component, uid and extra params,
 * and fills them from the memory cache or from requests posted to a buffer. getUserInfoView
 * creates views and bindUserInfoView rebinds existing ones. Both read the memory cache and stop
 * early while its data is fresh. Otherwise they register a RequestK under the key and post a
 * request with status 0 (no data) or 1 (expired). add and remove keep the registry in step with
 * single views, and onInfos hands arriving data to every view registered under the matching key.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.nd.ent.CreateIdGenerator;
import com.nd.ent.EntLog;
import com.nd.ent.EntMapUtil;
import com.nd.ent.EntStringUtil;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.UIVException;
import com.nd.sdp.userinfoview.sdk.internal.di.AppContext;
import com.nd.sdp.userinfoview.sdk.internal.di.InvalidDuration;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.util.UIVSUtil;
import com.nd.sdp.userinfoview.single.IUserInfoViewManager;
import com.nd.sdp.userinfoview.single.R;
import com.nd.sdp.userinfoview.single.UserInfoView;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;

import dagger.Lazy;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 处理view
 */
public final class ViewManager implements IUserInfoViewManagerInternal {
    /**
     * Each key maps to RequestK entries, each holding views that share one createId. Lookups rely
     * on InfoKey equality, so a key built from the same component, uid and params finds the same
     * list.
     */
    private final Map<InfoKey, ArrayList<RequestK>> mRequestKs = new HashMap<>();

    @AppContext
    @Inject
    Context mAppContext;

    @Inject
    IUIVSOperator mIUIVSOperator;

    @Inject
    Lazy<IBuffer> mIBufferLazy;

    @Inject
    ILog mILog;

    /**
     * Age in milliseconds after which cached data counts as expired. Each method computes
     * invalidLine = now - duration: with now 100000 and duration 30000, the line is 70000, and
     * data updated at 70000 or later is used without a request.
     */
    @InvalidDuration
    @Inject
    long mInvalidDuration;

    private static final String TAG = "ViewManager";

    @dagger.Module
    public static class Module {

        /**
         * Sentinel that marks "not yet created", so even a null instance could be told apart from
         * the unset state.
         */
        private static final Object UNINITIALIZED = new Object();

        /**
         * Static and volatile, so every Module object shares one ViewManager and a thread that
         * reads a set value also sees it fully built.
         */
        @SuppressLint("StaticFieldLeak")
        private static volatile Object instance = UNINITIALIZED;

        public Module() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * 提供UserInfoView工作的Java API
         */
        @Provides
        @Singleton
        IUserInfoViewManager manager() {
            // Delegates to managerInternal so the public and internal APIs share one object and
            // therefore one registry.
            return managerInternal();
        }

        /**
         * 提供UserInfoView工作的内部Java API
         */
        @Provides
        @Singleton
        IUserInfoViewManagerInternal managerInternal() {
            // Double-checked locking: a first read without the lock, then a second read under it,
            // so at most one ViewManager is ever built.
            Object result = instance;
            if (result == UNINITIALIZED) {
                // The lock is the class's, as the holder is, so Module objects of any number share it.
                synchronized (Module.class) {
                    result = instance;
                    if (result == UNINITIALIZED) {
                        result = instance = new ViewManager();
                    }
                }
            }
            return (IUserInfoViewManagerInternal) result;
        }
    }

    private ViewManager() {
        UserInfoViewDagger.instance.getUserInfoViewCmp().inject(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Lazy defers building the buffer until the first request is posted.
     */
    private IBuffer getIBuffer() {
        return mIBufferLazy.get();
    }

    @Override
    @NonNull
    public List<UserInfoView> getUserInfoView(String component, long uid, Map<String, String> extraParams, int count, LayoutInflater inflater) {
        mILog.d(TAG, "getUserInfoView cmp=" + component + ", uid=" + uid + ", ext=" + UIVSUtil.flat(extraParams) + ", count=" + count);
        // Checks run in order and the first one that fails throws a UIVException with a localized
        // message.
        if (EntStringUtil.isEmpty(component)) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_component_can_not_be_empty));
        } else if (!UIVSUtil.validateUid(uid)) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_illegal_uid));
        } else if (inflater == null) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_inflater_can_not_be_null));
        } else if (!UIVSUtil.validateCount(count)) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_count_can_not_less_than_one));
        }
        extraParams = EntMapUtil.getUnmodifiableCopyMap(extraParams);

        Context context = inflater.getContext();
        InfoKey key = new InfoKey(component, uid, extraParams);
        // One createId covers all views of this call; bind, add and remove use it to find their
        // RequestK.
        int createId = CreateIdGenerator.generateCreateId();
        ArrayList<UserInfoView> views = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            IUserInfoViewInternal view = new ViewImpl(context);
            view.setInfoKey(key);
            view.setCreateId(createId);
            views.add(view);
        }

        long invalidLine = System.currentTimeMillis() - mInvalidDuration;

        /**
         * 0:无数据 需要请求  1:数据过期 需要请求  2:数据未过期 有数据 不需要请求
         */
        int status;
        // On a memory hit, views get items by index. With count 3 and 2 items, view 2 is left
        // without data.
        DMUserInfo dmUserInfo = mIUIVSOperator.onMemory(component, uid, extraParams);
        if (dmUserInfo == null) {
            status = 0;
        } else {
            mILog.d(TAG, "get/onMemory cmp=" + component + ", uid=" + uid + ", ext=" + UIVSUtil.flat(extraParams));
            List<DBUserInfo> infos = dmUserInfo.getUserInfoItemList();
            for (int i = 0; i < views.size(); i++) {
                if (i < infos.size()) {
                    DBUserInfo info = infos.get(i);
                    IUserInfoViewInternal view = (IUserInfoViewInternal) views.get(i);
                    view.setDbUserInfo(info);
                }
            }
            // Fresh data returns before any RequestK is registered, so these views enter the
            // registry only later, through add.
            if (dmUserInfo.getUpdateTime() >= invalidLine) {
                // 缓存命中
                return new ArrayList<UserInfoView>(views);
            } else {
                status = 1;
            }

        }
        mILog.d(TAG, "getUserInfoView data status = " + status);

        // Registered before the request is posted, so data arriving through onInfos can find these
        // views.
        RequestK requestK = new RequestK(key, views, createId);
        putRequestK(key, requestK);

        getIBuffer().postRequest(component, uid, extraParams, count, status);

        // A new list is returned, so the caller's list and the one held in RequestK are separate
        // objects.
        return new ArrayList<UserInfoView>(views);
    }

    /**
     * Appends without checking whether an entry with the same createId already exists for the key.
     */
    private void putRequestK(InfoKey key, RequestK requestK) {
        ArrayList<RequestK> list;
        if (mRequestKs.containsKey(key)) {
            list = mRequestKs.get(key);
        } else {
            list = new ArrayList<>();
            mRequestKs.put(key, list);
        }

        list.add(requestK);
    }

    @Override
    public void bindUserInfoView(String component, long uid, Map<String, String> extraParams, List<UserInfoView> userInfoViewList) {
        mILog.d(TAG, "bindUserInfoView cmp=" + component + ", uid=" + uid + ", ext=" + UIVSUtil.flat(extraParams));
        if (EntStringUtil.isEmpty(component)) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_component_can_not_be_empty));
        } else if (!UIVSUtil.validateUid(uid)) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_illegal_uid));
        } else if (userInfoViewList == null || userInfoViewList.isEmpty()) {
            throw new UIVException(mAppContext.getString(R.string.uivs_error_empty_list));
        }

        extraParams = EntMapUtil.getUnmodifiableCopyMap(extraParams);
        ArrayList<IUserInfoViewInternal> list = new ArrayList<>(userInfoViewList.size());
        for (UserInfoView view : userInfoViewList) {
            list.add((IUserInfoViewInternal) view);
        }

        // The whole list is taken to share the first view's old key and createId.
        IUserInfoViewInternal firstView = list.get(0);

        // 移除老的请求
        InfoKey infoKeyOld = firstView.getInfoKey();
        long createIdOld = firstView.getCreateId();
        // Drops every entry with the old createId under the old key, so these views stop receiving
        // data for their previous user.
        ArrayList<RequestK> ks = mRequestKs.get(infoKeyOld);
        if (ks != null && !ks.isEmpty()) {
            Iterator<RequestK> iterator = ks.iterator();
            while (iterator.hasNext()) {
                RequestK k = iterator.next();
                if (k.getCreateId() == createIdOld) {
                    iterator.remove();
                }
            }
        }

        // 重新设置key
        InfoKey key = new InfoKey(component, uid, extraParams);
        // The new key goes on every view, while the createId stays, so add and remove still match
        // these views.
        for (IUserInfoViewInternal view : list) {
            view.setInfoKey(key);
        }

        long invalidLine = System.currentTimeMillis() - mInvalidDuration;
        /**
         * 0:无数据 需要请求  1:数据过期 需要请求  2:数据未过期 有数据 不需要请求
         */
        int status;

        DMUserInfo dmUserInfo = mIUIVSOperator.onMemory(component, uid, extraParams);
        if (dmUserInfo == null) {
            status = 0;
            // With nothing cached, reset clears data left over from the previous binding before
            // the request is made.
            for (IUserInfoViewInternal view : list) {
                view.reset();
            }
        } else {
            mILog.d(TAG, "bind/onMemory cmp=" + component + ", uid=" + uid + ", ext=" + UIVSUtil.flat(extraParams));
            List<DBUserInfo> infos = dmUserInfo.getUserInfoItemList();
            // viewBindData also clears any views beyond the item count, so no view keeps old data.
            viewBindData(list, infos);
            if (dmUserInfo.getUpdateTime() >= invalidLine) {
                mILog.d(TAG, "bind/onMemory cache valid");
                // 缓存还有效
                return;
            } else {
                status = 1;
            }
        }

        mILog.d(TAG, "bind/data status = " + status);

        // Re-registered under the new key with the old createId and a copy of the caller's list.
        RequestK requestK = new RequestK(key, new ArrayList<>(userInfoViewList), createIdOld);
        putRequestK(key, requestK);

        getIBuffer().postRequest(component, uid, extraParams, list.size(), status);

    }

    @Override
    public void add(IUserInfoViewInternal view) {
        if (view != null) {
            InfoKey infoKey = view.getInfoKey();
            mILog.d(TAG, "add cmp=" + infoKey.getComponent() + ", uid=" + infoKey.getUid() + ", ext=" + UIVSUtil.flat(infoKey.getExtraParams()));
            if (mRequestKs.containsKey(infoKey)) {
                boolean find = false;
                ArrayList<RequestK> requestKs = mRequestKs.get(infoKey);
                for (RequestK requestK : requestKs) {
                    if (requestK.getCreateId() == view.getCreateId()) {
                        // The contains check stops the same view from being listed twice in one
                        // entry.
                        if (requestK.getViews().contains(view)) {
                            find = true;
                        } else {
                            requestK.getViews().add(view);
                            find = true;
                        }
                        break;
                    }
                }
                if (!find) {
                    ArrayList<UserInfoView> list = new ArrayList<>();
                    list.add(view);
                    RequestK requestK = new RequestK(infoKey, list, view.getCreateId());
                    requestKs.add(requestK);
                }

            } else {
                ArrayList<RequestK> list = new ArrayList<>();
                mRequestKs.put(infoKey, list);
                ArrayList<UserInfoView> views = new ArrayList<>();
                views.add(view);
                RequestK requestK = new RequestK(infoKey, views, view.getCreateId());
                list.add(requestK);
            }

            boolean needRefreshData = false;
            if (view.getDbUserInfo() == null) {
                needRefreshData = true;
            } else {
                DBUserInfo dbUserInfo = view.getDbUserInfo();
                // Data counts as another key's if uid, component or flattened params differ. For
                // example, a view rebound from uid 5 to uid 7 still holds uid 5's data and needs a
                // refresh.
                if (dbUserInfo.getUid() != infoKey.getUid()
                        || !EntStringUtil.equal(dbUserInfo.getComponentKey(), infoKey.getComponent())
                        || !EntStringUtil.equal(dbUserInfo.getExtParamsString(), UIVSUtil.flat(infoKey.getExtraParams()))) {
                    needRefreshData = true;
                }
            }

            if (needRefreshData) {
                mILog.d(TAG, "add/needRefreshData");

                long invalidLine = System.currentTimeMillis() - mInvalidDuration;
                /**
                 * 0:无数据 需要请求  1:数据过期 需要请求  2:数据未过期 有数据 不需要请求
                 */
                int status;
                DMUserInfo dmUserInfo = mIUIVSOperator.onMemory(infoKey.getComponent(), infoKey.getUid(), infoKey.getExtraParams());
                if (dmUserInfo == null) {
                    status = 0;
                } else {
                    List<DBUserInfo> infos = dmUserInfo.getUserInfoItemList();
                    ArrayList<RequestK> requestKs = mRequestKs.get(infoKey);
                    // Binds all views registered under the key, not only the one being added.
                    for (RequestK requestK : requestKs) {
                        if (requestK.getInfoKey().equals(infoKey)) {
                            List<UserInfoView> v = requestK.getViews();
                            mILog.d(TAG, "add find view, size=" + v.size());
                            viewBindData(v, infos);
                        }
                    }
                    if (dmUserInfo.getUpdateTime() >= invalidLine) {
                        return;
                    } else {
                        status = 1;
                    }
                }
                // A count of -1 is passed here instead of a view count. onInfos passes the same
                // value when it posts again.
                getIBuffer().postRequest(infoKey.getComponent(), infoKey.getUid(), infoKey.getExtraParams(), -1, status);
            }
        }
    }

    @Override
    public void remove(IUserInfoViewInternal view) {
        if (view != null) {
            InfoKey infoKey = view.getInfoKey();
            mILog.d(TAG, "remove cmp=" + infoKey.getComponent() + ", uid=" + infoKey.getUid() + ", ext=" + UIVSUtil.flat(infoKey.getExtraParams()));
            if (mRequestKs.containsKey(infoKey)) {
                ArrayList<RequestK> ks = mRequestKs.get(infoKey);
                Iterator<RequestK> iterator = ks.iterator();
                while (iterator.hasNext()) {
                    RequestK requestK = iterator.next();
                    if (requestK.getViews().contains(view)) {
                        requestK.getViews().remove(view);
                        if (requestK.getViews().size() == 0) {
                            iterator.remove();
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onInfos(DMUserInfo dmUserInfo) {
        // Data that is null or has no items changes nothing, so views keep what they already show.
        if (dmUserInfo == null || dmUserInfo.getUserInfoItemList() == null || dmUserInfo.getUserInfoItemList().isEmpty()) {
            return;
        }

        InfoKey infoKey = new InfoKey(dmUserInfo.getComponentId(), dmUserInfo.getUid(), dmUserInfo.getExtraParam());
        mILog.d(TAG, "onInfos cmp=" + infoKey.getComponent() + ", uid=" + infoKey.getUid() + ", ext=" + UIVSUtil.flat(infoKey.getExtraParams()));
        ArrayList<RequestK> ks = mRequestKs.get(infoKey);
        // NO_REFRESH data is not bound. CACHE_EXPIRE data is bound, and a new request with status
        // 1 is also posted.
        if (ks != null && dmUserInfo.getDataStatus() != Const.DataStatus.NO_REFRESH) {
            if (dmUserInfo.getDataStatus() == Const.DataStatus.CACHE_EXPIRE) {
                // 重新发起请求
                getIBuffer().postRequest(dmUserInfo.getComponentId(), dmUserInfo.getUid(), dmUserInfo.getExtraParam(), -1, 1);
            }
            List<DBUserInfo> infos = dmUserInfo.getUserInfoItemList();
            for (RequestK requestK : ks) {
                if (requestK.getInfoKey().equals(infoKey)) {
                    List<UserInfoView> v = requestK.getViews();
                    mILog.d(TAG, "onInfos find view, size=" + v.size());
                    viewBindData(v, infos);
                }
            }
        }
    }

    /**
     * Binds items to views by index. When items run short, the surplus views are cleared from the
     * end: with 3 views and 1 item, view 0 is set, and then i=0 clears index 2 and i=1 clears
     * index 1.
     */
    private void viewBindData(@NonNull List<? extends UserInfoView> v, @NonNull List<DBUserInfo> infos) {
        if (infos.size() >= v.size()) {
            int size = v.size();
            for (int i = 0; i < size; i++) {
                IUserInfoViewInternal viewInternal = (IUserInfoViewInternal) v.get(i);
                safeSetDbUser(viewInternal, infos.get(i));
            }
        } else {
            int size = infos.size();
            for (int i = 0; i < size; i++) {
                IUserInfoViewInternal viewInternal = (IUserInfoViewInternal) v.get(i);
                safeSetDbUser(viewInternal, infos.get(i));
            }
            int d = v.size() - infos.size();
            for (int i = 0; i < d; i++) {
                IUserInfoViewInternal viewInternal = (IUserInfoViewInternal) v.get(v.size() - i - 1);
                viewInternal.setDbUserInfo(null);
            }
        }
    }

    /**
     * Catches and logs an exception from one view, so binding still reaches the remaining views.
     * The null-clearing loop above calls setDbUserInfo directly, without this guard.
     */
    private void safeSetDbUser(IUserInfoViewInternal viewInternal, DBUserInfo info) {
        try {
            viewInternal.setDbUserInfo(info);
        } catch (Exception e) {
            mILog.w(TAG, "safeSetDbUser " + EntLog.getMessage(e), e);
        }
    }
}
