/*
 * Hosts the my-courses screen. launch starts this activity, and onCreateFragment supplies the
 * MyCourseContainerFragment for BaseFragmentActivity to host.
 */
package com.nd.sdp.android.opencourses.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.hy.android.commons.util.Ln;
import com.nd.sdp.android.opencourses.base.BaseFragmentActivity;

public class MyCourseContainerActivity extends BaseFragmentActivity<MyCourseContainerFragment> {

	/**
	 * 启动本类的入口方法
	 *
	 * @param context 上下文对象
	 */
	public static void launch(Context context) {
		// A null context is only logged, so launch never throws for it.
		if (context == null) {
			Ln.e("context is null.");
		} else {
			Intent intent = new Intent(context, MyCourseContainerActivity.class);
			context.startActivity(intent);
		}
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {

	}

	@Override
	protected MyCourseContainerFragment onCreateFragment() {
		// Built with the no-argument constructor, so no channel info reaches the fragment from
		// here.
		return new MyCourseContainerFragment();
	}
}
