/*
 * Groups two service interfaces and holds one implementation of each, so callers can get course
 * and special-training data as RxJava Observables without knowing the implementing classes. The
 * constructor takes both implementations, which stay reachable through the public fields or the
 * getters. MyCourseListFragment uses getOpenCourse2Service to feed its list presenter.
 */
package com.nd.sdp.android.opencourses.service;

import com.nd.sdp.android.opencourses.model.HasDoneList;
import com.nd.sdp.android.opencourses.model.OpenCourseEntry;
import com.nd.sdp.android.opencourses.model.PageCourseResource;
import com.nd.sdp.android.opencourses.model.SpecialTrainEntry;
import com.nd.sdp.android.opencourses.model.TotalQuestionList;

import rx.Observable;

public class DataLayer {
    public interface CourseService {
        Observable<SpecialTrainEntry> getSpecialTrainList(String specialTrainId);

        Observable<HasDoneList> getSpecialTrainHasDoneCount(String specialTrainId,
                                                                   String refId, int type, long questionId, int userLimit, int sort);

        Observable<OpenCourseEntry> getOpenCourseList(int currentPage, int itemCount, String[] type, int sort, int order);

        Observable<TotalQuestionList> getSpecialTrainTotalCount(String specialTrainId, String refId, String type);
    }

    /**
     * Paged open-course lookup by page, size and status. OpenCourse2Manager implements it by
     * passing the three arguments on to the HTTP API unchanged.
     */
    public interface OpenCourse2Service{
        Observable<PageCourseResource> getOpenCourseList(int page, int size, int status);
    }

    public CourseService mCourseService;

    public OpenCourse2Service mOpenCourse2Service;

    public DataLayer(CourseService courseManager, OpenCourse2Service openCourse2Service) {
        mCourseService = courseManager;
        mOpenCourse2Service = openCourse2Service;
    }

    public CourseService getCourseService() {
        return mCourseService;
    }

    public OpenCourse2Service getOpenCourse2Service(){
        return mOpenCourse2Service;
    }
}
