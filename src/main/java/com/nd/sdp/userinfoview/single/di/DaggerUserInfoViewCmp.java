/*
 * Builds the user-info view object graph: the constructor wraps the module methods in providers,
 * with scoped ones caching a single instance. It also builds members injectors that fill
 * ViewManager and ViewManagerG from those providers, so every injected object shares the same log,
 * factory, operator and buffer. The accessor methods hand out the scoped managers and factory,
 * which stay the same objects for the graph's life.
 */
package com.nd.sdp.userinfoview.single.di;

import android.content.Context;

import com.nd.ent.ILog;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.single.IUserInfoViewManager;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.for_group.ViewManagerG;
import com.nd.sdp.userinfoview.single.for_group.ViewManagerG_MembersInjector;
import com.nd.sdp.userinfoview.single.for_group.ViewManagerG_Module_ViewManagerGFactory;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager_MembersInjector;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager_Module_ManagerFactory;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager_Module_ManagerInternalFactory;
import com.nd.sdp.userinfoview.single.internal.view.types.IFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

/**
 * 手写的{@link UserInfoViewCmp}（没有注解处理器），按生成代码的方式连接各Provider
 */
final class DaggerUserInfoViewCmp implements UserInfoViewCmp {
    private final Provider<IUserInfoViewManager> managerProvider;
    private final Provider<IUserInfoViewManagerInternal> managerInternalProvider;
    private final Provider<IViewManagerG> viewManagerGProvider;
    private final Provider<IFactory> factoryProvider;
    private final MembersInjector<ViewManager> viewManagerMembersInjector;
    private final MembersInjector<ViewManagerG> viewManagerGMembersInjector;

    DaggerUserInfoViewCmp(final UserInfoViewModule module, ViewManager.Module viewManagerModule,
                          ViewManagerG.Module viewManagerGModule) {
        // Context and cache duration are unscoped: each get calls the module again.
        Provider<Context> contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return module.context();
            }
        };
        Provider<Long> invalidDurationProvider = new Provider<Long>() {
            @Override
            public Long get() {
                return module.invalidDuration();
            }
        };
        // ScopedProvider calls the wrapped factory once and returns that first instance on every
        // later get.
        final Provider<ILog> logProvider = ScopedProvider.create(new dagger.internal.Factory<ILog>() {
            @Override
            public ILog get() {
                return module.log();
            }
        });
        factoryProvider = ScopedProvider.create(new dagger.internal.Factory<IFactory>() {
            @Override
            public IFactory get() {
                return module.factory();
            }
        });
        // Declared before the buffer provider, which captures it and the log provider as final
        // locals.
        final Provider<IUIVSOperator> operatorProvider = ScopedProvider.create(new dagger.internal.Factory<IUIVSOperator>() {
            @Override
            public IUIVSOperator get() {
                return module.operator();
            }
        });
        // The managers come from the modules' factories, each wrapped so one instance serves the
        // whole graph.
        managerProvider = ScopedProvider.create(ViewManager_Module_ManagerFactory.create(viewManagerModule));
        managerInternalProvider = ScopedProvider.create(ViewManager_Module_ManagerInternalFactory.create(viewManagerModule));
        viewManagerGProvider = ScopedProvider.create(ViewManagerG_Module_ViewManagerGFactory.create(viewManagerGModule));
        // The buffer gets operator and log instances but the two manager providers themselves, so
        // building the buffer does not build the managers; they are built only when something
        // first calls get on them.
        Provider<IBuffer> bufferProvider = ScopedProvider.create(new dagger.internal.Factory<IBuffer>() {
            @Override
            public IBuffer get() {
                return module.buffer(operatorProvider.get(), logProvider.get(), managerInternalProvider, viewManagerGProvider);
            }
        });
        // The argument order must match each injector's create signature; both injectors receive
        // the same scoped buffer, operator and log.
        viewManagerMembersInjector = ViewManager_MembersInjector.create(contextProvider, operatorProvider,
                bufferProvider, logProvider, invalidDurationProvider);
        viewManagerGMembersInjector = ViewManagerG_MembersInjector.create(logProvider, factoryProvider,
                bufferProvider, operatorProvider, invalidDurationProvider);
    }

    @Override
    public void inject(ViewManager viewManager) {
        // Fills the ViewManager's injected fields from the shared providers; its fields stay unset
        // until this runs.
        viewManagerMembersInjector.injectMembers(viewManager);
    }

    @Override
    public void inject(ViewManagerG viewManagerG) {
        viewManagerGMembersInjector.injectMembers(viewManagerG);
    }

    @Override
    public IUserInfoViewManager manager() {
        // Same instance on every call, since the provider is scoped.
        return managerProvider.get();
    }

    @Override
    public IUserInfoViewManagerInternal managerInternal() {
        return managerInternalProvider.get();
    }

    @Override
    public IViewManagerG viewManagerG() {
        return viewManagerGProvider.get();
    }

    @Override
    public IFactory factory() {
        return factoryProvider.get();
    }
}
