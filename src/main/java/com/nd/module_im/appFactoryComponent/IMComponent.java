package com.nd.module_im.appFactoryComponent;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * The IM component ({@code com.nd.social.im}).
 */
public class IMComponent extends ComponentBase {

    private static final String TAG = "IMComponent";

    /**
     * The event told to the components when a user's portrait is clicked (param "uid"), so the one that
     * shows profiles opens it.
     */
    public static final String EVENT_CLICK_PORTRAIT = "im_click_portrait";

    @Override
    public void onInit() {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Logger.w(TAG, "no page for " + pageUri);
    }

    public static void notifyClickPortrait(Context context, String uid) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("uid", uid);
        AppFactory.instance().triggerEventAsync(context, EVENT_CLICK_PORTRAIT, param);
    }
}
