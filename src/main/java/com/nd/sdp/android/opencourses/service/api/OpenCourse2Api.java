/*
 * Declares the Retrofit HTTP call for paged open courses. For example, page 1, size 20 and status
 * 2 request /v1/m/open_courses?page=1&size=20&status=2 and emit the parsed page.
 */
package com.nd.sdp.android.opencourses.service.api;

import com.nd.sdp.android.opencourses.model.PageCourseResource;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface OpenCourse2Api {

    @GET("/v1/m/open_courses")
    Observable<PageCourseResource> getOpenCourseList(@Query("page") int page, @Query("size") int size, @Query("status") int status);
}
