/*
 * Holds the one process-wide dependency graph: init builds a fresh component from the context,
 * service host and cache lifetime, and views and managers read it back through getUserInfoViewCmp.
 */
package com.nd.sdp.userinfoview.single.di;

import android.content.Context;

import com.nd.sdp.userinfoview.single.for_group.ViewManagerG;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager;

/**
 * 依赖图的持有者：组件初始化时建图，视图管理器由此注入
 */
public enum UserInfoViewDagger {
    instance;

    /**
     * Volatile so that a graph built by init on one thread is seen by others; each later init
     * replaces it with a new graph.
     */
    private volatile UserInfoViewCmp mUserInfoViewCmp;

    /**
     * @param host            用户信息服务地址
     * @param invalidDuration 缓存有效时长，单位：毫秒
     */
    public void init(Context context, String host, long invalidDuration) {
        mUserInfoViewCmp = new DaggerUserInfoViewCmp(new UserInfoViewModule(context, host, invalidDuration),
                new ViewManager.Module(), new ViewManagerG.Module());
    }

    /**
     * @return 依赖图，组件初始化前为null
     */
    public UserInfoViewCmp getUserInfoViewCmp() {
        return mUserInfoViewCmp;
    }
}
