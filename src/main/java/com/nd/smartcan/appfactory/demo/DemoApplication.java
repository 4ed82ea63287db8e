package com.nd.smartcan.appfactory.demo;

import android.app.Application;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * The app: hands its context to the libraries and starts the app-factory core.
 */
public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so code run during the components' init can already read the context.
        AppContextUtils.setContext(this);
        AppFactory.instance().init(this);
    }
}
