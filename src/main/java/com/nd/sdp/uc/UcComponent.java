/*
 * Sets up the user-centre services when the component starts, and sends the user to its login page
 * whenever the user-centre manager reports a refused token. onInit copies the component's
 * configured properties into the global request arguments and the manager's base, session and
 * captcha urls, and starts the shared image loader if nothing has. getPage is what opens the login
 * screen; goPage only logs.
 */
package com.nd.sdp.uc;

import android.content.Context;

import com.nd.sdp.uc.ui.activity.LoginActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.uc.ucsdkadapter.OnInvalidTokenListener;
import com.nd.uc.ucsdkadapter.UCManager;
import com.nd.uc.ucsdkadapter.UCManagerInterface;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Map;

/**
 * The user-centre component: binds its service urls, serves the login page (the app's launcher)
 * and sends the user back to it when the server refuses the session's token.
 */
public class UcComponent extends ComponentBase {

    private static final String TAG = "UcComponent";

    public static final String PAGE_LOGIN = "login";

    @Override
    public void onInit() {
        // The service properties (UCBaseUrl, CSSessionUrl, ContentBaseUrl...) fill the ${name}
        // placeholders of the requests; they keep their trailing "/" since the templates append.
        for (Map.Entry<String, Object> property : getComponentConfigBean().getProperties().entrySet()) {
            // Every property is bound as text through String.valueOf, whatever its configured
            // type.
            GlobalHttpConfig.bindArgument(property.getKey(), String.valueOf(property.getValue()));
        }
        UCManagerInterface uc = UCManager.getInstance();
        uc.setBaseUrl(getComponentConfigBean().getProperty("UCBaseUrl", null));
        uc.setCSSessionUrl(getComponentConfigBean().getProperty("CSSessionUrl", null));
        uc.setCaptchaBaseUrl(getComponentConfigBean().getProperty("CaptchaBaseUrl", null));
        // The image loader is a process-wide singleton; initialising it only when not yet done
        // leaves any earlier configuration in place.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
        }
        uc.registerInvalidTokenListener(TAG, new OnInvalidTokenListener() {
            @Override
            public void onInvalidToken(long uid) {
                // The page change is posted to the UI handler so it runs on the main thread
                // whatever thread reports the token; the uri targets this component's own login
                // page.
                AppFactory.instance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AppFactory.instance().goPage(getContext(), "cmp://" + getId() + "/" + PAGE_LOGIN);
                    }
                });
            }
        });
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // Only the page named login is served; any other name gets null.
        return PAGE_LOGIN.equals(pageUri.getPageName()) ? new PageWrapper(LoginActivity.class.getName(), pageUri) : null;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Logger.w(TAG, "no page " + pageUri.getPageName() + " in this build");
    }
}
