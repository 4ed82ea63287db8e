/*
 * Shows one page of open courses for a tag and type filter. afterCreate builds the filter from the
 * restored CourseProperty, wires the RecyclerView through MyCourseListIntermediary and a
 * header/footer adapter, registers for filter events and starts load. load fetches page 0 on io,
 * handles the result on the main thread, and fills the list or shows an empty tip or an error tip
 * with retry. Swipe-refresh and filter events rerun load; onDestroyView unregisters and drops
 * subscriptions.
 */
package com.nd.sdp.android.opencourses.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.data.Restore;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;
import com.nd.sdp.android.opencourses.base.CourseProperty;
import com.nd.sdp.android.opencourses.base.schedulers.SchedulerProvider;
import com.nd.sdp.android.opencourses.model.OpenCourseEntry;
import com.nd.sdp.android.opencourses.view.my.MyCourseListIntermediary;
import com.nd.sdp.android.opencourses.view.widget.LoadingAndTipView;
import com.nd.sdp.android.opencourses.view.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.sdp.android.opencourses.view.widget.SwipeRefreshLayoutPlus;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The main open-course page: the first page of open courses of the tag and type filter, in the
 * course rows of the module. A filter posted by the channel host (OPEN_COURSE_JUMP_TAG_FILTER,
 * {tagId, typeId}) replaces the current one.
 */
public class OpenCourseFragment extends BaseOpenCourseFragment implements EventBus.Receiver {

    private static final String COURSE_PROPERTY = "COURSE_PROPERTY";
    private static final String EVENT_JUMP_TAG_FILTER = "OPEN_COURSE_JUMP_TAG_FILTER";
    /**
     * The page is always 0, so the list holds at most this many courses.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Filled from the arguments by BaseOpenCourseFragment before afterCreate runs; null when the
     * activity's intent had no COURSE_PROPERTY extra.
     */
    @Restore(COURSE_PROPERTY)
    private CourseProperty mCourseProperty;

    /**
     * Sent as the type query, whose api doc means all courses when empty; e.g. tagId "t1" and
     * typeId "k2" give {"t1", "k2"}.
     */
    private String[] mFilter;
    private SwipeRefreshLayoutPlus mSwipeRefreshLayout;
    private LoadingAndTipView mLoadingAndTipView;
    private MyCourseListIntermediary mIntermediary;
    private RecyclerViewHeaderFooterAdapter mAdapter;
    /**
     * Collects load subscriptions so onDestroyView can cancel callbacks that would otherwise touch
     * views that are gone.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Lets onEvent move its work onto the main thread, where mFilter and the views are touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static OpenCourseFragment newInstance(CourseProperty courseProperty) {
        Bundle args = new Bundle();
        args.putSerializable(COURSE_PROPERTY, courseProperty);
        OpenCourseFragment fragment = new OpenCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_oc_my_list_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Without a property, the filter stays null for the first request.
        if (mCourseProperty != null) {
            mFilter = new String[]{mCourseProperty.getTagId(), mCourseProperty.getTypeId()};
        }
        mSwipeRefreshLayout = (SwipeRefreshLayoutPlus) findView(R.id.srl_my_list);
        mLoadingAndTipView = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_my_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mIntermediary = new MyCourseListIntermediary(getContext());
        mAdapter = new RecyclerViewHeaderFooterAdapter(layoutManager, mIntermediary);
        recyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // Paired with the unregister in onDestroyView; an event already posted to the handler can
        // still run after that, hence the getView check in onEvent.
        EventBus.register(EVENT_JUMP_TAG_FILTER, this);
        mLoadingAndTipView.showLoadingView();
        load();
    }

    @Override
    public void onDestroyView() {
        EventBus.unregister(EVENT_JUMP_TAG_FILTER, this);
        mSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onEvent(String name, final Object data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The event data must be a String array such as {tagId, typeId}; any other type
                // throws ClassCastException on the main thread.
                mFilter = (String[]) data;
                // With no view, the filter is kept but nothing loads, since load's callbacks touch
                // the swipe layout and the tip view.
                if (getView() != null) {
                    mLoadingAndTipView.showLoadingView();
                    load();
                }
            }
        });
    }

    private void load() {
        // Requests page 0, PAGE_SIZE items, the current filter, and sort and order both 0. Earlier
        // loads are not cancelled, so if several are in flight the list shows whichever result
        // arrives last.
        mSubscriptions.add(getDataLayer().getCourseService().getOpenCourseList(0, PAGE_SIZE, mFilter, 0, 0)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<OpenCourseEntry>() {
                    @Override
                    public void call(OpenCourseEntry entry) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Clearing first makes each result replace the previous list rather than
                        // append to it.
                        mIntermediary.clearData();
                        if (entry != null && entry.getCourseResources() != null) {
                            mIntermediary.addData(entry.getCourseResources());
                        }
                        mAdapter.notifyDataSetChanged();
                        // A null entry or an empty result shows the empty tip; any rows dismiss
                        // the loading view.
                        if (mIntermediary.getItemCount() == 0) {
                            mLoadingAndTipView.showTipView(R.drawable.ele_oc_course_empty, getString(R.string.ele_oc_list_empty));
                        } else {
                            mLoadingAndTipView.dismissLoadingView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Shows the error's own message, e.g. the server text carried by an
                        // InternalServerException; tapping the tip shows loading and retries with
                        // the filter current at that moment.
                        mLoadingAndTipView.showTipView(R.drawable.ele_oc_course_empty, throwable.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingAndTipView.showLoadingView();
                                load();
                            }
                        });
                    }
                }));
    }
}
