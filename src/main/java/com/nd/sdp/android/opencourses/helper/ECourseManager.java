/*
 * Holds the module's global state. init creates the data component, stored in
 * DataComponent.Instance, and the app component that activities and fragments inject from;
 * onDestroy drops both. The order is init, then injections, then onDestroy, and getAppComponent
 * returns null outside that window.
 */
package com.nd.sdp.android.opencourses.helper;

import android.content.Context;

import com.nd.sdp.android.opencourses.inject.component.DaggerProAppComponent;
import com.nd.sdp.android.opencourses.inject.component.DaggerProDataComponent;
import com.nd.sdp.android.opencourses.inject.component.DataComponent;
import com.nd.sdp.android.opencourses.inject.component.ProAppComponent;
import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * The module's own frame: the component uris it links to and the Dagger components of its data and
 * screens.
 */
public class ECourseManager {

    /**
     * Component uris of linked pages; nothing in this class assigns them.
     */
    public static String cmp_my_study_search;
    public static String cmp_course_study;
    public static String cmp_pr_train;

    private static ProAppComponent sAppComponent;

    public static void init(Context context, ComponentBase componentBase) {
        DataComponent.Instance.init(DaggerProDataComponent.create());
        sAppComponent = DaggerProAppComponent.create();
    }

    public static void afterInit(Context context, ComponentBase componentBase) {
    }

    public static void onDestroy() {
        // Clearing both components means any later injection call hits null until init runs again.
        DataComponent.Instance.init(null);
        sAppComponent = null;
    }

    public static ProAppComponent getAppComponent() {
        return sAppComponent;
    }
}
