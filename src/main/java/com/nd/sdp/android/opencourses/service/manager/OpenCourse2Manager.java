/*
 * Supplies paged open-course data by forwarding each request to the shared OpenCourse2Api client
 * that BaseDataManager's constructor injects, and returns its Observable as is.
 */
package com.nd.sdp.android.opencourses.service.manager;

import com.nd.sdp.android.opencourses.model.PageCourseResource;
import com.nd.sdp.android.opencourses.service.DataLayer;

import rx.Observable;

public class OpenCourse2Manager extends BaseDataManager implements DataLayer.OpenCourse2Service {
    @Override
    public Observable<PageCourseResource> getOpenCourseList(int page, int size, int status) {
        return getOpenCourse2Api().getOpenCourseList(page, size, status);
    }
}
