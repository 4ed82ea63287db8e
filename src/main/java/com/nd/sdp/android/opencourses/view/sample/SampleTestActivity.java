/*
 * Hosts a new SampleTestFragment through the generic fragment activity and does no extra setup in
 * afterCreate.
 */
package com.nd.sdp.android.opencourses.view.sample;

import android.os.Bundle;

import com.nd.sdp.android.opencourses.base.BaseFragmentActivity;

public class SampleTestActivity extends BaseFragmentActivity<SampleTestFragment> {
    @Override
    protected SampleTestFragment onCreateFragment() {
        return new SampleTestFragment();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
