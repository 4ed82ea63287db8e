/*
 * Opens the page named by the app config's "launcher" value through the core, then finishes at
 * once, so the launcher itself leaves no screen of its own.
 */
package com.nd.smartcan.appfactory.demo;

import android.app.Activity;
import android.os.Bundle;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * The launcher: opens the config's launcher page and closes.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppFactory.instance().goPage(this, (String) AppFactory.instance().getConfigManager().getAppConfig("launcher"));
        finish();
    }
}
