// Stand-in for the maker's mutual (e-learning host) library: a channel module the host component
// starts, routes pages and events to, and asks for its channel pages.
package com.nd.sdp.android.module.mutual.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

public interface IELComponent {

    void onInitChannel(Context context, ComponentBase componentBase);

    void afterInitChannel(Context context, ComponentBase componentBase);

    void onDestroyChannel();

    void dispatchChannelEvent(Context context, String methodName, MapScriptable param);

    Fragment getChannelFragment(String channelName);

    boolean goPage(Context context, PageUri uri);

    PageWrapper getPage(Context context, PageUri uri);

    Fragment getChannelPage(String channel, String channelParams);

    EleComponentInfo getComponentInfo();
}
