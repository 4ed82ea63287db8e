/*
 * Injection entry points for the module's screens: base activities and fragments receive their
 * DataLayer through these two methods.
 */
package com.nd.sdp.android.opencourses.inject.component;

import com.nd.sdp.android.opencourses.base.BaseOpenCourseActivity;
import com.nd.sdp.android.opencourses.base.BaseOpenCourseFragment;

public interface ProAppComponent {

    void inject(BaseOpenCourseActivity baseOpenCourseActivity);

    void inject(BaseOpenCourseFragment baseOpenCourseFragment);
}
