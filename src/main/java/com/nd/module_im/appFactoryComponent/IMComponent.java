/*
 * Registers the IM module with the app framework. onInit sets up Remember's storage, getPage turns
 * a chat page URI into a ChatActivity intent, and receiveEvent clears UnknownContactProcessor's
 * pending lookups when the logout event arrives. For every other page name getPage returns null,
 * and goPage only logs a warning. notifyClickPortrait sends a portrait click to the other
 * components as an async framework event.
 */
package com.nd.module_im.appFactoryComponent;

import android.content.Context;
import android.content.Intent;

import com.nd.module_im.im.activity.ChatActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.tumblr.remember.Remember;

import nd.sdp.android.im.core.im.messagePool.UnknownContactProcessor;

/**
 * The IM component ({@code com.nd.social.im}): serves the chat page
 * {@code cmp://com.nd.social.im/chat?uid=<user>} or {@code ?gid=<group>}.
 */
public class IMComponent extends ComponentBase {

    private static final String TAG = "IMComponent";

    public static final String PAGE_CHAT = "chat";

    /**
     * The event told to the components when a user's portrait is clicked (param "uid"), so the one that
     * shows profiles opens it.
     */
    public static final String EVENT_CLICK_PORTRAIT = "im_click_portrait";

    @Override
    public void onInit() {
        // Remember is set up under the "im_module" name when the component initialises, ahead of
        // any page it builds.
        Remember.init(getContext(), "im_module");
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if (!PAGE_CHAT.equals(pageUri.getPageName())) {
            return null;
        }
        // Both params are URL-decoded. A URI that has neither is refused with a warning and gets
        // no page.
        String gid = pageUri.getParamHaveURLDecoder("gid");
        String uid = pageUri.getParamHaveURLDecoder("uid");
        if (gid == null && uid == null) {
            Logger.w(TAG, "chat page without uid or gid: " + pageUri);
            return null;
        }
        PageWrapper page = new PageWrapper(ChatActivity.class.getName(), pageUri);
        Intent intent = new Intent(context, ChatActivity.class);
        // The chatter is the group id when gid is present, otherwise the uid. For example,
        // ?gid=42&uid=7 opens group 42 and sets EXTRA_GROUP to true.
        intent.putExtra(ChatActivity.EXTRA_CHATTER, gid != null ? gid : uid);
        intent.putExtra(ChatActivity.EXTRA_GROUP, gid != null);
        // Only the exact value "true" turns burn on, so a missing value or "1" gives false.
        // ChatFragment also requires the page config switch before it uses this flag.
        intent.putExtra(ChatActivity.EXTRA_BURN, "true".equals(pageUri.getParamHaveURLDecoder("burn")));
        page.setIntent(intent);
        return page;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // Every navigation through goPage is only logged, because this component builds its pages
        // solely through getPage.
        Logger.w(TAG, "no page for " + pageUri);
    }

    @Override
    public MapScriptable receiveEvent(Context context, String event, MapScriptable param) {
        // at logout the pending lookups of unknown conversations end
        if ("KEY_ADAPTER_LONIN_OUT_EVENT".equals(event)) {
            UnknownContactProcessor.INSTANCE.clear();
        }
        return null;
    }

    public static void notifyClickPortrait(Context context, String uid) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        // Receivers read the clicked user from the "uid" key of the param map.
        param.put("uid", uid);
        AppFactory.instance().triggerEventAsync(context, EVENT_CLICK_PORTRAIT, param);
    }
}
