/*
 * Hosts one fragment per activity. onCreate builds a FrameLayout with a freshly generated view id
 * and adds the subclass's fragment into it only on a first creation, then calls afterCreate.
 */
package com.nd.sdp.android.opencourses.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An activity that shows one fragment, made by {@link #onCreateFragment()}.
 */
public abstract class BaseFragmentActivity<T extends Fragment> extends BaseOpenCourseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // After a restore, the fragment manager brings the saved fragment back itself, so adding
        // another one here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), onCreateFragment()).commit();
        }
        afterCreate(savedInstanceState);
    }

    protected abstract T onCreateFragment();

    protected abstract void afterCreate(Bundle savedInstanceState);
}
