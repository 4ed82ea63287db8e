/*
 * Shows a user's avatar and nickname views for each request and keeps them current. post first
 * fills the request from the memory cache, or from placeholder defaults when there is none, and
 * returns early if the cached data is still fresh. Otherwise it asks the buffer for data and
 * records the request in mIRequests. When the buffer answers through onInfos, getRequests takes
 * every pending request with the same component, uid and extras out of that set, and each one is
 * filled from the response. getIParticle reuses a view of the matching type from the request's own
 * view collection before asking the factory for a new one. The only instance is built by the
 * Dagger Module as a singleton.
 */
package com.nd.sdp.userinfoview.single.for_group;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.ent.EntLog;
import com.nd.ent.EntMapUtil;
import com.nd.ent.EntStringUtil;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.di.InvalidDuration;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.util.UIVSUtil;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.internal.Util;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;
import com.nd.sdp.userinfoview.single.internal.view.types.IFactory;
import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;

import dagger.Lazy;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * View管理器
 */
@SuppressWarnings("checkstyle:LineLength")
public final class ViewManagerG implements IViewManagerG {
    private static final String TAG = "ViewManagerG";
    /**
     * Requests waiting for a buffer reply, matched through IRequest equals/hashCode; an entry
     * leaves only through remove or when onInfos delivers a response for its key.
     */
    private final Set<IRequest> mIRequests = new HashSet<>();
    @Inject ILog mILog;
    @Inject IFactory mIFactory;
    /**
     * The buffer is resolved on the first getIBuffer call, not when this object is injected.
     */
    @Inject Lazy<IBuffer> mIBufferLazy;
    @Inject IUIVSOperator mIUIVSOperator;
    /**
     * Maximum cache age in milliseconds, compared against the difference from
     * System.currentTimeMillis.
     */
    @InvalidDuration @Inject long mInvalidDuration;

    private ViewManagerG() {
        // Fields are injected in the constructor, so every injected member is set before post or
        // onInfos can run; this requires the component to exist already.
        UserInfoViewDagger.instance.getUserInfoViewCmp().inject(this);
        if (Boolean.FALSE) { /* 永不执行，仅引用Hack类 */
            System.out.println(Hack.class);
        }
    }

    @Override
    public void post(IRequest iRequest) {
        final String CMP = iRequest.getInfoKey().getComponent();
        final long UID = iRequest.getInfoKey().getUid();
        final Map<String, String> EXT = iRequest.getInfoKey().getExtraParams();
        mILog.d(TAG, "post cmp=" + CMP + ", uid=" + UID + ", ext=" + UIVSUtil.flat(EXT));

        /* 查询内存缓存 */
        final int FORCE_REFRESH;
        // Cache entries updated at or after this time count as fresh; with mInvalidDuration 60000
        // and now 1000000, the cutoff is 940000, so updateTime 950000 returns early and 930000
        // requests a refresh with flag 1.
        final long INVALID_TIMESTAMP = System.currentTimeMillis() - mInvalidDuration;
        DMUserInfo dmUserInfo = mIUIVSOperator.onMemory(CMP, UID, EXT);
        if (dmUserInfo == null) { /* 没有内存缓存 */
            mILog.d(TAG, "no cache cmp=" + CMP + ", uid=" + UID + ", ext=" + UIVSUtil.flat(EXT));
            FORCE_REFRESH = 0;
            // With no memory entry, placeholders are shown and the buffer is asked with refresh
            // flag 0.
            buildDefaultView(iRequest, CMP, UID);
        } else { /* 有内存缓存 */
            if (!dmUserInfo.getUserInfoItemList().isEmpty()) { /* 内存缓存不为空 */
                ArrayList<IParticle> IParticleList = set(dmUserInfo.getUserInfoItemList(), iRequest); /* 数据已打包完成 */
                // Cached items are shown before the freshness check, so stale data stays visible
                // while a refresh is pending.
                iRequest.ready(iRequest, IParticleList, iRequest.getUserInfoViews()); /* 内存中数据前刷新 */
            } else { /* 内存缓存为空 */
                // An empty cached list falls back to placeholders, but the entry's timestamp still
                // decides whether to refresh.
                buildDefaultView(iRequest, CMP, UID);
            }
            if (dmUserInfo.getUpdateTime() >= INVALID_TIMESTAMP) {/* 没有过期 */
                mILog.d(TAG, "onMemory cmp=" + CMP + ", uid=" + UID + ", ext=" + UIVSUtil.flat(EXT));
                return;
            } else {/* 已经过期 */
                mILog.d(TAG, "memory cache expire cmp=" + CMP + ", uid=" + UID + ", ext=" + UIVSUtil.flat(EXT));
                FORCE_REFRESH = 1;
            }
        }
        // An equal request already pending gets no second buffer request, and is not added again
        // to the set.
        if (mIRequests.contains(iRequest)) { /* 请求已经存在 */
            mILog.d(TAG, "post/already exit cmp=" + iRequest.getInfoKey().getComponent()
                    + ", uid=" + iRequest.getInfoKey().getUid() + ", ext=" + UIVSUtil.flat(EXT));
        } else { /* 请求不存在 */
            getIBuffer().postRequest(CMP, UID, EXT, -1, FORCE_REFRESH);
            mIRequests.add(iRequest);
        }
    }

    /**
     * View type 2 builds only an avatar, 4 only a nickname, and 6 both; any other type hands an
     * empty list to ready.
     */
    private void buildDefaultView(final IRequest iRequest, final String CMP, final long UID) {
        ArrayList<IParticle> IParticleList = new ArrayList<>();
        final long UPDATE_TIME = System.currentTimeMillis();
        /* 1、添加默认头像 */
        if (iRequest.getViewType() == 2 || iRequest.getViewType() == 6) {
            DBUserInfo dbUserInfo = new DBUserInfo(null, 0, Const.DataStatus.NO_CACHE, CMP, UID, DBUserInfo.TYPE_AVATAR, null, null, null, iRequest.getDefaultAvatar().mSize, null, null, iRequest.getDefaultAvatar().mMask, false, false, UPDATE_TIME, null);
            IParticle IParticle = getIParticle(iRequest, dbUserInfo);
            IParticle.setDbUserInfo(dbUserInfo);
            IParticleList.add(IParticle);
        }
        /* 2、添加默认昵称 */
        if (iRequest.getViewType() == 4 || iRequest.getViewType() == 6) {
            // An empty default nickname falls back to the uid as text, so uid 123 is shown as
            // "123".
            DBUserInfo dbUserInfo = new DBUserInfo(null, 0, Const.DataStatus.NO_CACHE, CMP, UID, DBUserInfo.TYPE_NAME, EntStringUtil.isEmpty(iRequest.getDefaultNickname().mDefaultNickname) ? String.valueOf(UID) : iRequest.getDefaultNickname().mDefaultNickname, null, iRequest.getDefaultNickname().mFontSize, 0, iRequest.getDefaultNickname().mFontColor, iRequest.getDefaultNickname().mBgColor, null, false, false, UPDATE_TIME, null);
            IParticle IParticle = getIParticle(iRequest, dbUserInfo);
            IParticle.setDbUserInfo(dbUserInfo);
            IParticleList.add(IParticle);
        }
        iRequest.ready(iRequest, IParticleList, iRequest.getUserInfoViews());
    }

    @Override
    public void add(IRequest iRequest) {
        // A pending request is ignored here, so it is not refreshed from the memory cache again.
        if (mIRequests.contains(iRequest)) { /* 存在 */
            mILog.d(TAG, "add IRequest/already exit cmp=" + iRequest.getInfoKey().getComponent()
                    + ", uid=" + iRequest.getInfoKey().getUid() + ", ext=" + UIVSUtil.flat(iRequest.getInfoKey().getExtraParams()));
        } else { /* 不存在 */
            mILog.d(TAG, "add IRequest cmp=" + iRequest.getInfoKey().getComponent()
                    + ", uid=" + iRequest.getInfoKey().getUid() + ", ext=" + UIVSUtil.flat(iRequest.getInfoKey().getExtraParams()));
            post(iRequest);
        }
    }

    /**
     * Always asks the buffer with refresh flag 1 and leaves mIRequests untouched.
     */
    private void postNoRefresh(final IRequest iRequest) {
        mILog.d(TAG, "postNet IRequest cmp=" + iRequest.getInfoKey().getComponent()
                + ", uid=" + iRequest.getInfoKey().getUid() + ", ext=" + UIVSUtil.flat(iRequest.getInfoKey().getExtraParams()));
        getIBuffer().postRequest(iRequest.getInfoKey().getComponent(), iRequest.getInfoKey().getUid(), iRequest.getInfoKey().getExtraParams(), -1, 1);
    }

    @Override
    public void remove(IRequest iRequest) {
        mILog.d(TAG, "remove cmp=" + iRequest.getInfoKey().getComponent()
                + ",uid=" + iRequest.getInfoKey().getUid() + ", ext=" + iRequest.getInfoKey().getExtraParams());
        // Once removed, the request no longer matches in getRequests, so later responses skip it.
        mIRequests.remove(iRequest);
    }

    @Override
    public void onInfos(final DMUserInfo DM_RSP) {
        String cmp = DM_RSP.getComponentId();
        long uid = DM_RSP.getUid();
        Map<String, String> ext = DM_RSP.getExtraParam();
        mILog.d(TAG, "onInfos cmp=" + cmp + ", uid=" + uid + ", ext=" + UIVSUtil.flat(ext));
        Collection<IRequest> iRequests = getRequests(cmp, uid, ext);
        for (IRequest iRequest : iRequests) {
            if (DM_RSP.getDataStatus() == Const.DataStatus.NO_REFRESH) {/* 不刷新 */
                mILog.d(TAG, "onInfos cmp=" + cmp + ", uid=" + uid + ", ext=" + UIVSUtil.flat(ext) + "，status=NO REFRESH");
                // This exits the loop, so no matched request gets ready, although all of them have
                // already left the pending set.
                break;
            }
            ArrayList<IParticle> IParticleList = set(DM_RSP.getUserInfoItemList(), iRequest); /* 数据已打包完成 */
            if (DM_RSP.getDataStatus() == Const.DataStatus.CACHE_EXPIRE) { /*　缓存过期 */
                mILog.d(TAG, "onInfos cmp=" + cmp + ", uid=" + uid + ", ext=" + UIVSUtil.flat(ext) + "，status=DB CACHE EXPIRE");
                // The request gets a new buffer request with flag 1 but is not put back into
                // mIRequests by this call.
                postNoRefresh(iRequest);
                // An empty item list ends the loop, so any remaining matched requests are not
                // handed data.
                if (!IParticleList.isEmpty()) iRequest.ready(iRequest, IParticleList, iRequest.getUserInfoViews());
                else break;
            } else if(DM_RSP.getDataStatus() == Const.DataStatus.NORMAL){  /* 数据不过期 */
                mILog.d(TAG, "onInfos cmp=" + cmp + ", uid=" + uid + ", ext=" + UIVSUtil.flat(ext) + "，status=NORMAL");
                if (!IParticleList.isEmpty()) iRequest.ready(iRequest, IParticleList, iRequest.getUserInfoViews());
                else break;
            } else {/* 其它 */
                // Any other status is only logged, and the loop moves on to the next request.
                mILog.d(TAG, "onInfos cmp=" + cmp + ", uid=" + uid + ", ext=" + UIVSUtil.flat(ext) + "，status=" + DM_RSP.getDataStatus());
            }
        }
    }

    private IBuffer getIBuffer() {
        return mIBufferLazy.get();
    }

    /**
     * Takes the first view in the request's collection whose type string equals the item's type.
     * It removes that view from the collection so two items cannot share it. When nothing matches,
     * it asks the factory for a new view built with the inflater's context.
     */
    private IParticle getIParticle(final IRequest iRequest, DBUserInfo dbUserInfo) {
        final Context CONTEXT = iRequest.getLayoutInflater().getContext();
        Collection<IParticle> userInfoViews = iRequest.getUserInfoViews();
        mILog.d(TAG, "getIParticle userInfoViews viewIds=" + Util.getViewIdString(userInfoViews));
        IParticle find = null;
        if (userInfoViews != null && !userInfoViews.isEmpty()) {
            Iterator<IParticle> iterator = userInfoViews.iterator();
            while (iterator.hasNext()) {
                IParticle IParticle = iterator.next();
                if (EntStringUtil.equal(IParticle.getDbUserInfoType(), dbUserInfo.getType())) {
                    find = IParticle;
                    iterator.remove();
                    break;
                }
            }
        }
        if (find == null) {
            find = mIFactory.get(CONTEXT, dbUserInfo, null);
        }
        mILog.d(TAG, "getIParticle return viewId=" + find.getView().getId());
        return find;
    }

    @NonNull
    private ArrayList<IParticle> set(List<DBUserInfo> userInfos, final IRequest iRequest) {
        ArrayList<IParticle> IParticleList = new ArrayList<>();
        for (DBUserInfo userInfo : userInfos) {
            try {
                IParticle IParticle = getIParticle(iRequest, userInfo);
                IParticle.setDbUserInfo(userInfo);
                IParticleList.add(IParticle);
            } catch (Exception e) {
                mILog.w(TAG, EntLog.getMessage(e), e);
            }
        }
        return IParticleList;
    }

    @NonNull
    private Collection<IRequest> getRequests(String cmp, long uid, Map<String, String> ext) {
        Collection<IRequest> iRequests = new ArrayList<>();
        Iterator<IRequest> iterator = mIRequests.iterator();
        while (iterator.hasNext()) {
            IRequest next = iterator.next();
            if (EntStringUtil.equal(next.getInfoKey().getComponent(), cmp)
                    && next.getInfoKey().getUid() == uid
                    && EntMapUtil.mapEqual(next.getInfoKey().getExtraParams(), ext)) {
                iRequests.add(next);
                iterator.remove();
            }
        }
        return iRequests;
    }

    @dagger.Module
    public static final class Module {
        public Module() {
            if (Boolean.FALSE) { /* 永不执行，仅引用Hack类 */
                System.out.println(Hack.class);
            }
        }

        /**
         * The constructor is private, so this provider is how the single instance is made.
         */
        @Provides @Singleton IViewManagerG viewManagerG() {
            return new ViewManagerG();
        }
    }

}
