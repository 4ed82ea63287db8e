/*
 * Dagger component that wires the user info view graph in singleton scope from the three listed
 * modules. The inject methods fill the fields of an existing ViewManager or ViewManagerG. The
 * accessors hand out the shared single and group view managers, the internal manager interface and
 * the particle factory.
 */
package com.nd.sdp.userinfoview.single.di;

import com.nd.sdp.userinfoview.single.IUserInfoViewManager;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.for_group.ViewManagerG;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;
import com.nd.sdp.userinfoview.single.internal.view.ViewManager;
import com.nd.sdp.userinfoview.single.internal.view.types.IFactory;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 用户信息视图的依赖图（手写实现见{@link DaggerUserInfoViewCmp}）
 */
@Singleton
@Component(modules = {UserInfoViewModule.class, ViewManager.Module.class, ViewManagerG.Module.class})
public interface UserInfoViewCmp {

    void inject(ViewManager viewManager);

    void inject(ViewManagerG viewManagerG);

    /**
     * 单个视图的管理器
     */
    IUserInfoViewManager manager();

    IUserInfoViewManagerInternal managerInternal();

    /**
     * 组视图的管理器
     */
    IViewManagerG viewManagerG();

    IFactory factory();
}
