package com.nd.sdp.android.opencourses;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * The open-courses component (com.nd.sdp.component.open-courses) as the app-factory core creates it:
 * it sets the module up standalone and answers its pages.
 */
public class OpenCoursesComponent extends ComponentBase {

    /**
     * Lifecycle and page calls all go to the helpers, and each call passes this component along.
     */
    @Override
    public void onInit() {
        OpenCoursesInitHelper.initBuild(getContext(), this);
    }

    @Override
    public void afterInit() {
        OpenCoursesInitHelper.afterInit(getContext(), this);
    }

    @Override
    public void onDestroy() {
        OpenCourseHelper.onDestroyChannel();
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // Pages are resolved by OpenCourseHelper. Both goPage and getPage hand it this component.
        OpenCourseHelper.goPage(context, pageUri, this);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return OpenCourseHelper.getPage(context, pageUri, this);
    }
}
