/*
 * Copies the API_URL property of the component configuration, with an empty-string default, into
 * the static EnvironmentUtils.API_URL when the component initialises; goPage does nothing and
 * getPage always returns null.
 */
package com.nd.android.homework.component;

import android.content.Context;

import com.nd.android.homework.utils.EnvironmentUtils;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * The homework component: hands its service properties to the homework data layer.
 */
public class HKComponent extends ComponentBase {

    @Override
    public void onInit() {
        EnvironmentUtils.API_URL = getComponentConfigBean().getProperty("API_URL", "");
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }
}
