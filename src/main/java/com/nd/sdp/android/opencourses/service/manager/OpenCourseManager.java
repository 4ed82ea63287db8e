/*
 * Implements the course service for the open-course page. getOpenCourseList passes its paging,
 * filter and sort arguments unchanged to the gateway's ClientApi, obtained through
 * BaseDataManager's getApi. The three special-train calls return an Observable that fails at once
 * with OpenCoursesBizException, so their subscribers always end in onError and never receive data.
 */
package com.nd.sdp.android.opencourses.service.manager;

import com.nd.sdp.android.opencourses.excption.OpenCoursesBizException;
import com.nd.sdp.android.opencourses.model.HasDoneList;
import com.nd.sdp.android.opencourses.model.OpenCourseEntry;
import com.nd.sdp.android.opencourses.model.SpecialTrainEntry;
import com.nd.sdp.android.opencourses.model.TotalQuestionList;
import com.nd.sdp.android.opencourses.service.DataLayer;

import rx.Observable;

/**
 * The course service of the open-course gateway. Only the course list is served; the special-train
 * calls belong to the training module, which this app does not hold.
 */
public class OpenCourseManager extends BaseDataManager implements DataLayer.CourseService {

    @Override
    public Observable<SpecialTrainEntry> getSpecialTrainList(String specialTrainId) {
        // Observable.error emits no item and signals the error on subscribe, so the caller's error
        // handler receives this message.
        return Observable.error(new OpenCoursesBizException("special trains are not served"));
    }

    @Override
    public Observable<HasDoneList> getSpecialTrainHasDoneCount(String specialTrainId, String refId, int type, long questionId, int userLimit, int sort) {
        return Observable.error(new OpenCoursesBizException("special trains are not served"));
    }

    @Override
    public Observable<OpenCourseEntry> getOpenCourseList(int currentPage, int itemCount, String[] type, int sort, int order) {
        // No threads are set here; OpenCourseFragment subscribes on io and observes on the main
        // thread.
        return getApi().getOpenCourseList(currentPage, itemCount, type, sort, order);
    }

    @Override
    public Observable<TotalQuestionList> getSpecialTrainTotalCount(String specialTrainId, String refId, String type) {
        return Observable.error(new OpenCoursesBizException("special trains are not served"));
    }
}
