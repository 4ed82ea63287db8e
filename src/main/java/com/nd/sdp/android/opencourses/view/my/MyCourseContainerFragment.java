/*
 * Shows the my-courses screen as tabs over a ViewPager, one MyCourseListFragment per course
 * status. The tab titles come from a string array resource, and its length sets the page count.
 * Each tab position is mapped to a status number that the list fragment receives. initView runs
 * from afterCreate, after the base class's own afterCreate.
 */
package com.nd.sdp.android.opencourses.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.nd.sdp.android.module.mutual.common.ChannelInfo;
import com.nd.sdp.android.module.mutual.common.Constants;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;

/**
 * 我的课程容器Fragment, 主要内容是Tab的ViewPager页，与MyCourseListFragment组合。
 */
public class MyCourseContainerFragment extends BaseOpenCourseFragment {

	private TabLayout mTabLayout;
	private ViewPager mViewPager;

	@Override
	protected int getLayoutId() {
		return R.layout.ele_oc_fragment_my_course_container;
	}

	/**
	 * Stores the channel info in the arguments under Constants.CHANNEL_INFO.
	 */
	public static MyCourseContainerFragment newInstance(ChannelInfo channelInfo) {
		Bundle args = new Bundle();
		args.putSerializable(Constants.CHANNEL_INFO, channelInfo);
		MyCourseContainerFragment fragment = new MyCourseContainerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		mTabLayout = (TabLayout) findView(R.id.tl_tab);
		mViewPager = (ViewPager) findView(R.id.vp_list);
		// The child fragment manager is used because the pages are nested inside this fragment.
		ContainerPagerAdapter pagerAdapter = new ContainerPagerAdapter(getChildFragmentManager(), getContext());
		mViewPager.setAdapter(pagerAdapter);
		// Keeps two pages on each side of the current one alive. With four tabs, the first tab
		// keeps the second and third, so only the fourth can be destroyed and built again.
		mViewPager.setOffscreenPageLimit(2);
		// The tab titles come from the adapter's getPageTitle.
		mTabLayout.setupWithViewPager(mViewPager);
	}

	private class ContainerPagerAdapter extends FragmentStatePagerAdapter {
		private Context mContext;

		String[] myCourseStatus;

		public ContainerPagerAdapter(FragmentManager fm, Context context) {
			super(fm);
			mContext = context;
			// This one array sets both the tab titles and the tab count.
			myCourseStatus = mContext.getResources().getStringArray(R.array.ele_oc_my_course_status);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return myCourseStatus[position];
		}

		@Override
		public Fragment getItem(int position) {
			// A new list fragment is built whenever the pager needs a page it does not hold.
			return MyCourseListFragment.newInstance(transformStatus(position));
		}

		@Override
		public int getCount() {
			return myCourseStatus.length;
		}

		/* 将Tab位置转换为课程状态值 */
		private int transformStatus(int position) {
			// Positions 0 to 3 map to statuses 1 to 4; for example, tab 2 gives status 3. Any
			// other position keeps 0.
			int id = 0;
			switch (position) {
				case 0:
					id = 1;
					break;
				case 1:
					id = 2;
					break;
				case 2:
					id = 3;
					break;
				case 3:
					id = 4;
					break;
				default:
					break;
			}
			return id;
		}
	}

}
