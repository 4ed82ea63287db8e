/*
 * Pairs the my-courses list view with its presenter. The presenter drives the loading and error
 * indicators and pushes pages of CourseResource, either replacing the list or appending to it.
 */
package com.nd.sdp.android.opencourses.view.my;

import com.nd.sdp.android.opencourses.base.BasePresenter;
import com.nd.sdp.android.opencourses.base.BaseView;
import com.nd.sdp.android.opencourses.model.CourseResource;

import java.util.List;

/**
 * 我的课程列表View和Presenter的关联接口
 */
public interface MyCourseListContract {

	interface View extends BaseView<Presenter> {
		void showErrorIndicator(int msgId);
        void showErrorIndicator(String msg);
		void setLoadingIndicator(boolean active);
		void setLoadingMoreIndicator(boolean active);
		void addCollectionListAndClearOld(List<CourseResource> collectionInfoList);
		void addCollectionList(List<CourseResource> collectionInfoList);
	}

	interface Presenter extends BasePresenter {
		void onRefreshing();
		/**
		 * offset is the number of items the list already shows, which is what MyCourseListFragment
		 * passes.
		 */
		void onLoadingMore(int offset);
	}
}
