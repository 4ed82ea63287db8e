/*
 * Dagger module that supplies the graph's shared values. The constructor keeps the application
 * context, host and cache lifetime, and the unscoped provides methods hand them back. The log,
 * view factory, service operator and request buffer are singletons within the component. The
 * buffer is built from the operator and log plus providers of both view managers, and it runs its
 * queries on the shared AsyncTask pool.
 */
package com.nd.sdp.userinfoview.single.di;

import android.content.Context;
import android.os.AsyncTask;

import com.nd.ent.EntLog;
import com.nd.ent.ILog;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.UIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.di.AppContext;
import com.nd.sdp.userinfoview.sdk.internal.di.InvalidDuration;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.internal.buffer.Buffer;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;
import com.nd.sdp.userinfoview.single.internal.view.types.Factory;
import com.nd.sdp.userinfoview.single.internal.view.types.IFactory;

import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Provides;

/**
 * 上下文、服务地址与缓存有效时长，及日志、视图工厂、数据操作和请求缓冲
 */
@dagger.Module
public class UserInfoViewModule {
    private static final String AAR_PACKAGE = "com.nd.sdp.userinfoview.single";

    private final Context mContext;
    private final String mHost;
    private final long mInvalidDuration;

    /**
     * @param invalidDuration 缓存有效时长，单位：毫秒
     */
    public UserInfoViewModule(Context context, String host, long invalidDuration) {
        // Keeps the application context rather than the caller's, since the graph lives as long as
        // its holder and would otherwise keep an activity alive.
        mContext = context.getApplicationContext();
        mHost = host;
        mInvalidDuration = invalidDuration;
    }

    @Provides
    @AppContext
    Context context() {
        return mContext;
    }

    @Provides
    @InvalidDuration
    long invalidDuration() {
        return mInvalidDuration;
    }

    @Provides
    @Singleton
    ILog log() {
        return EntLog.instance().get(AAR_PACKAGE, Const.TAG_PREFIX);
    }

    @Provides
    @Singleton
    IFactory factory() {
        return new Factory();
    }

    @Provides
    @Singleton
    IUIVSOperator operator() {
        return new UIVSOperator(mHost);
    }

    @Provides
    @Singleton
    IBuffer buffer(IUIVSOperator operator, ILog log, Provider<IUserInfoViewManagerInternal> manager,
                   Provider<IViewManagerG> managerG) {
        return new Buffer(operator, log, manager, managerG, AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
