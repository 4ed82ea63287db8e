/*
 * Loads one status's course list page by page from the service and pushes each page into the view,
 * tracking the next page index and the server-reported total. start and onRefreshing reset the
 * index to zero, while onLoadingMore asks for the next page only while the shown list holds fewer
 * items than the total. Each request runs on the io scheduler and reports back on the ui
 * scheduler. Page zero replaces the list and later pages append to it. Every request is held in
 * one composite subscription that unSubscribe clears.
 */
package com.nd.sdp.android.opencourses.view.my;

import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.schedulers.BaseSchedulerProvider;
import com.nd.sdp.android.opencourses.model.PageCourseResource;
import com.nd.sdp.android.opencourses.service.DataLayer;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class MyCourseListPresenter implements MyCourseListContract.Presenter {

    private final MyCourseListContract.View mView;

    /**
     * Index of the next page to request; while it is zero the next successful page replaces the
     * list instead of appending to it.
     */
    private int mPageNo;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final CompositeSubscription mSubscriptions;

    private final DataLayer.OpenCourse2Service mOpenCourse2Service;

    private final int mStatus;

    // my collection total number
    private int mTotalCount;

    private static final int PAGE_SIZE = 20;

    MyCourseListPresenter(DataLayer.OpenCourse2Service openCourse2Service,
                          MyCourseListContract.View view,
                          BaseSchedulerProvider schedulerProvider,
                          int status) {
        mOpenCourse2Service = openCourse2Service;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mStatus = status;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        mView.setLoadingIndicator(true);
        mPageNo = 0;
        getMyCollectionList();
    }

    @Override
    public void unSubscribe() {
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }

    @Override
    public void onRefreshing() {
        mPageNo = 0;
        getMyCollectionList();
    }

    @Override
    public void onLoadingMore(int listItemCount) {
        // Example: with a total of 45 and 40 items shown, 40 < 45 so the next page is fetched; at
        // 45 items the loading-more indicator is switched off and nothing is requested.
        if (listItemCount < mTotalCount) {
            mView.setLoadingMoreIndicator(true);
            getMyCollectionList();
        } else {
            mView.setLoadingMoreIndicator(false);
        }
    }

    private void getMyCollectionList() {
        Subscription subscription = mOpenCourse2Service.getOpenCourseList(mPageNo, PAGE_SIZE, mStatus)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PageCourseResource>() {
                    @Override
                    public void call(PageCourseResource pageCourseResource) {
                        mView.setLoadingIndicator(false);
                        if (isCollectionListEmpty(pageCourseResource)) {
                            mView.showErrorIndicator(R.string.ele_oc_list_empty);
                            return;
                        }

                        // Taken from every successful page, so onLoadingMore always compares
                        // against the latest server count.
                        mTotalCount = pageCourseResource.getTotal();
                        // Checked before mPageNo is advanced: on the first page the index is still
                        // 0, so the list is replaced rather than extended.
                        if (isLoadingMore()) {
                            mView.setLoadingMoreIndicator(false);
                            mView.addCollectionList(pageCourseResource.getCourseResources());
                        } else {
                            mView.addCollectionListAndClearOld(pageCourseResource.getCourseResources());
                        }
                        // Advanced only after a non-empty page, so an empty or failed page is
                        // asked for again with the same index next time.
                        mPageNo++;

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.setLoadingIndicator(false);
                        mView.showErrorIndicator(throwable.getMessage());
                    }
                });

        // Registered so that unSubscribe can cancel a pending request and its view callbacks.
        mSubscriptions.add(subscription);
    }

    private boolean isCollectionListEmpty(PageCourseResource pageCourseResource) {

        // A null result, a total of zero or less, or a missing or empty item list all count as
        // empty, and the view shows the empty message instead of changing the list.
        return pageCourseResource == null
                || pageCourseResource.getTotal() <= 0
                || pageCourseResource.getCourseResources() == null
                || pageCourseResource.getCourseResources().isEmpty();
    }

    private boolean isLoadingMore() {
        return mPageNo > 0;
    }
}
