/*
 * Serves as the base for data managers: its constructor asks the shared DataComponent to inject
 * the HTTP API clients and a Retrofit logger. The two API fields are static, so each construction
 * reassigns them for all managers. The static getters return null until at least one manager has
 * been built.
 */
package com.nd.sdp.android.opencourses.service.manager;

import com.nd.sdp.android.opencourses.inject.component.DataComponent;
import com.nd.sdp.android.opencourses.service.api.ClientApi;
import com.nd.sdp.android.opencourses.service.api.OpenCourse2Api;

import javax.inject.Inject;

import retrofit.RestAdapter;

public class BaseDataManager {

    @Inject
    public static ClientApi mApi;

    @Inject
    public static OpenCourse2Api mOpenCourse2Api;

    @Inject
    public RestAdapter.Log mLog;

    public BaseDataManager() {
        DataComponent.Instance.get().inject(this);
    }

    public void log(String msg) {
        mLog.log(msg);
    }

    public static ClientApi getApi(){
        return mApi;
    }

    public static OpenCourse2Api getOpenCourse2Api(){
        return mOpenCourse2Api;
    }
}
