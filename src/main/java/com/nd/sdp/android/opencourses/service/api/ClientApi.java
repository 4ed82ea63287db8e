package com.nd.sdp.android.opencourses.service.api;

import com.nd.sdp.android.opencourses.model.OpenCourseEntry;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

/**
 * The open-course gateway (DataConfig's open-course url).
 */
public interface ClientApi {

    /**
     * One page of the open courses whose tag or type is among the given ones (all when none).
     */
    @GET("/v1/open_courses")
    Observable<OpenCourseEntry> getOpenCourseList(@Query("page") int page, @Query("size") int size, @Query("type") String[] type,
                                                  @Query("sort") int sort, @Query("order") int order);
}
