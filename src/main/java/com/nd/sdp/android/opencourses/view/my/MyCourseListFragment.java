/*
 * Shows one tab's courses in a pull-to-refresh RecyclerView and acts as the View side of
 * MyCourseListContract. afterCreate builds the widgets first, then creates and starts a
 * MyCourseListPresenter with the open-course service, a scheduler provider and this tab's status.
 * Swipe-down calls onRefreshing, and load-more calls onLoadingMore with the current item count.
 * The presenter reports back through the indicator and list methods.
 */
package com.nd.sdp.android.opencourses.view.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.hy.android.commons.data.Restore;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;
import com.nd.sdp.android.opencourses.base.schedulers.SchedulerProvider;
import com.nd.sdp.android.opencourses.model.CourseResource;
import com.nd.sdp.android.opencourses.view.widget.LoadingAndTipView;
import com.nd.sdp.android.opencourses.view.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.sdp.android.opencourses.view.widget.SwipeRefreshLayoutPlus;

import java.util.List;

/**
 * 我的课程列表Fragment
 */

public class MyCourseListFragment extends BaseOpenCourseFragment implements MyCourseListContract.View {

	private static final String STATUS = "status";

	@Restore(STATUS)
	private int mStatus;

	/* 刷新控件 */
	private SwipeRefreshLayoutPlus mSwipeRefreshLayout;

	private RecyclerView mRecyclerView;

	private MyCourseListIntermediary mIntermediary;

	private RecyclerViewHeaderFooterAdapter mRecyclerViewAdapter;

	private LoadingAndTipView mLoadingAndTipView;

	private View mViewLoadingMore;

	private MyCourseListContract.Presenter mPresenter;

	/* onStop取消了未完成的加载 */
	private boolean mLoadCancelled;

	@Override
	protected int getLayoutId() {
		return R.layout.ele_oc_my_list_fragment;
	}

	/**
	 * @param status 资源状态ID
	 */
	public static MyCourseListFragment newInstance(int status) {
		Bundle args = new Bundle();
		args.putInt(STATUS, status);
		MyCourseListFragment fragment = new MyCourseListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		// initView runs first so that every widget and the intermediary exist before the presenter
		// is created and started, because the view methods it may call use them.
		initView();
		intiPresenter();
	}

	/**
	 * A load that onStop cancelled, with its indicator still on, is started again here.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (mLoadCancelled) {
			mLoadCancelled = false;
			mPresenter.start();
		}
	}

	/**
	 * Unsubscribing in onStop keeps callbacks from reaching views that are no longer on screen;
	 * onStart starts a load cancelled here again.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (mPresenter != null) {
			mPresenter.unSubscribe();
			// Any of three indicators still showing marks the load as cut off: the pull-to-refresh
			// spinner, the load-more state, or the full-screen loading text.
			mLoadCancelled = mSwipeRefreshLayout.isRefreshing() || mSwipeRefreshLayout.isLoadingMore() || mLoadingAndTipView.getTvLoading().isShown();
		}
	}

	private void intiPresenter() {
		// The presenter gets the paged open-course service from the data layer, this view, and
		// this tab's status number.
		mPresenter = new MyCourseListPresenter(getDataLayer().getOpenCourse2Service(), this, SchedulerProvider.getInstance(), mStatus);
		mPresenter.start();
		// A new view's own load replaces one that onStop cancelled.
		mLoadCancelled = false;
	}

	private void initView() {
		mSwipeRefreshLayout = (SwipeRefreshLayoutPlus) findView(R.id.srl_my_list);
		mRecyclerView = (RecyclerView) findView(R.id.rv_my_list);
		mLoadingAndTipView = (LoadingAndTipView) findView(R.id.view_loading_and_tip);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mIntermediary = new MyCourseListIntermediary(getContext());

		mRecyclerViewAdapter = new RecyclerViewHeaderFooterAdapter(linearLayoutManager, mIntermediary);
		mRecyclerView.setAdapter(mRecyclerViewAdapter);
		// Inflated with a null parent because the adapter adds it as a footer rather than as a
		// child of any view here.
		mViewLoadingMore = mInflater.inflate(R.layout.ele_oc_loading_more, null);

		// INVISIBLE rather than GONE keeps the footer's space, so showing it during load-more does
		// not shift the list.
		mViewLoadingMore.setVisibility(View.INVISIBLE);
		mRecyclerViewAdapter.addFooter(mViewLoadingMore);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.ele_oc_color14, R.color.ele_oc_color17);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mPresenter.onRefreshing();
			}
		});

		mSwipeRefreshLayout.setOnLoadMoreListener(new SwipeRefreshLayoutPlus.OnLoadMoreListener() {
			@Override
			public void onLoadingMore() {
				// The count of loaded items serves as the offset; for example, after two pages of
				// 20 it asks from 40.
				mPresenter.onLoadingMore(mIntermediary.getItemCount());
			}
		});
	}

	@Override
	public void addCollectionListAndClearOld(List<CourseResource> collectionInfoList) {
		// A null list is ignored, and the old items stay on screen.
		if (collectionInfoList != null){
			mIntermediary.clearData();
			mIntermediary.addData(collectionInfoList);
			// A full notify is used because the whole list was replaced.
			mRecyclerViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void addCollectionList(List<CourseResource> collectionInfoList) {
		if (collectionInfoList != null){
			// New items are appended after the rows already shown.
			mIntermediary.addData(collectionInfoList);
			mRecyclerViewAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setLoadingMoreIndicator(boolean active) {
		mSwipeRefreshLayout.setLoadingMore(active);
		// Pull-to-refresh is disabled while more items load, so the two loads cannot overlap. It
		// is enabled again when loading more ends.
		mSwipeRefreshLayout.setEnabled(!active);
		mViewLoadingMore.setVisibility(!active ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void setLoadingIndicator(boolean active) {
		if (active) {
			mLoadingAndTipView.showLoadingView();
		} else {
			// Turning the indicator off clears every loading state at once: the refresh spinner,
			// the load-more state and its footer, and the full-screen loading view.
			if(mSwipeRefreshLayout.isRefreshing()){
				mSwipeRefreshLayout.setRefreshing(false);
			}
			if(mSwipeRefreshLayout.isLoadingMore()){
				setLoadingMoreIndicator(false);
			}
			mLoadingAndTipView.dismissLoadingView();
		}
	}

	@Override
	public void showErrorIndicator(int msgId) {
		showErrorIndicator(getString(msgId));
	}

	@Override
	public void showErrorIndicator(String msg) {
		// If items are already listed, the error appears as a message and the list stays. If the
		// list is empty, the full-screen tip is shown instead, and tapping it calls start again to
		// retry.
		if (mIntermediary != null && mIntermediary.getItemCount() > 0) {
			showMessage(msg);
		} else {
			mLoadingAndTipView.showTipView(R.drawable.ele_oc_course_empty, msg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPresenter.start();
				}
			});
		}
	}
}
