// Stand-in for the maker's mutual component (the e-learning host, com.nd.hy.elearning): it creates
// its channel modules, starts and stops them with itself, and hands them its pages and events.
package com.nd.sdp.android.module.mutual;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.nd.sdp.android.module.mutual.common.IELComponent;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MutualComponent extends ComponentBase {

    /** The channel modules of this app, by class; one that is not in the build is skipped. */
    private static final String[] CHANNELS = {"com.nd.sdp.android.opencourses.OpenCourseMutualHelper"};

    private final List<IELComponent> mChannels = new ArrayList<IELComponent>();

    @Override
    public void onInit() {
        for (String name : CHANNELS) {
            try {
                mChannels.add((IELComponent) Class.forName(name).newInstance());
            } catch (Exception e) {
                Logger.w("MutualComponent", "no channel " + name + ": " + e);
            }
        }
        for (IELComponent channel : mChannels) {
            channel.onInitChannel(getContext(), this);
        }
    }

    @Override
    public void afterInit() {
        for (IELComponent channel : mChannels) {
            channel.afterInitChannel(getContext(), this);
        }
    }

    @Override
    public void onDestroy() {
        for (IELComponent channel : mChannels) {
            channel.onDestroyChannel();
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        for (IELComponent channel : mChannels) {
            PageWrapper page = channel.getPage(context, pageUri);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        for (IELComponent channel : mChannels) {
            if (channel.goPage(context, pageUri)) {
                return;
            }
        }
        Logger.w("MutualComponent", "no channel opens " + pageUri);
    }

    @Override
    public MapScriptable receiveEvent(Context context, String event, MapScriptable param) {
        for (IELComponent channel : mChannels) {
            channel.dispatchChannelEvent(context, event, param);
        }
        return null;
    }

    /**
     * @return the channel page of the channel module whose info tag is the given one, or null
     */
    public Fragment getChannelPage(String tag, String channelParams) {
        for (IELComponent channel : mChannels) {
            if (channel.getComponentInfo().getTag().equals(tag)) {
                return channel.getChannelPage(tag, channelParams);
            }
        }
        return null;
    }
}
