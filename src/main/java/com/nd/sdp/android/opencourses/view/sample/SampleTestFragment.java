/*
 * A test screen whose one wired button logs the current user id and opens
 * MyCourseContainerActivity. It gives a direct way into the course list screens.
 */
package com.nd.sdp.android.opencourses.view.sample;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;
import com.nd.sdp.android.opencourses.view.my.MyCourseContainerActivity;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

public class SampleTestFragment extends BaseOpenCourseFragment {
  @Override
  protected int getLayoutId() {
    return R.layout.ele_exp_sample_fragment_test;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    super.afterCreate(savedInstanceState);
    findView(R.id.btn_my_course).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Writes the id returned by UCManagerUtil to the debug log under this class's tag
            // before navigating.
            Log.d("SampleTestFragment", "userId="+ UCManagerUtil.getUserId());
          // Started from the fragment's context with no extras, so the target activity opens with
          // its own defaults.
          Intent intent = new Intent(getContext(), MyCourseContainerActivity.class);
          getContext().startActivity(intent);
        }
    });
  }
}
