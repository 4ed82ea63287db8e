/*
 * Base activity that asks the module's app component to inject its DataLayer field during
 * onCreate, after the AppCompat setup; subclasses read it through getDataLayer.
 */
package com.nd.sdp.android.opencourses.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.sdp.android.opencourses.helper.ECourseManager;
import com.nd.sdp.android.opencourses.service.DataLayer;

import javax.inject.Inject;

/**
 * Base of the module's activities: gets the data layer injected on create.
 */
public class BaseOpenCourseActivity extends AppCompatActivity {

    @Inject
    DataLayer mDataLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ECourseManager.init must have run first, otherwise the app component is null and this
        // call throws NullPointerException.
        ECourseManager.getAppComponent().inject(this);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }
}
