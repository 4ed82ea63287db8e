/*
 * Builds the user-info view dependency graph when the component starts, from the configured host
 * and cache lifetime; it offers no pages, so goPage does nothing and getPage returns null.
 */
package com.nd.sdp.userinfoview.group;

import android.content.Context;

import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 用户信息视图组件：没有页面，初始化时用服务属性（host、缓存有效秒数）建依赖图
 */
public class UserInfoGroupViewComponent extends ComponentBase {

    @Override
    public void onInit() {
        String host = getComponentConfigBean().getProperty(Const.HOST, Const.UNKNOWN_HOST);
        // The lifetime is configured in seconds and turned into milliseconds for init, so 600
        // becomes 600000; text that is not a whole number throws from parseLong.
        long seconds = Long.parseLong(getComponentConfigBean().getProperty(Const.PROPERTY_CACHE_EXPIRATION_SECOND,
                String.valueOf(Const.DEFAULT_EXPIRATION_SECOND)));
        UserInfoViewDagger.instance.init(getContext(), host, seconds * 1000L);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }
}
