package com.nd.smartcan.appfactory.vm;

import android.content.Intent;

/**
 * A page a component answers for a uri: the activity class to start, or the intent that starts it.
 */
public class PageWrapper {

    private final String mClassName;

    private Intent mIntent;

    public PageWrapper(String className, PageUri pageUri) {
        // pageUri is not stored; only the class name is kept. mIntent stays null until setIntent
        // is called.
        mClassName = className;
    }

    public String getClassName() {
        return mClassName;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }
}
