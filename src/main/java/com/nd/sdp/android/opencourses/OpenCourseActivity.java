package com.nd.sdp.android.opencourses;

import android.os.Bundle;

import com.nd.sdp.android.opencourses.base.BaseFragmentActivity;
import com.nd.sdp.android.opencourses.base.CourseProperty;
import com.nd.sdp.android.opencourses.view.OpenCourseFragment;

/**
 * The main open-course page: the open courses for the filter of the "COURSE_PROPERTY" extra.
 */
public class OpenCourseActivity extends BaseFragmentActivity<OpenCourseFragment> {

    @Override
    protected OpenCourseFragment onCreateFragment() {
        // When the extra is absent, the fragment gets a null property and loads without a tag or
        // type filter.
        return OpenCourseFragment.newInstance((CourseProperty) getIntent().getSerializableExtra("COURSE_PROPERTY"));
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }
}
