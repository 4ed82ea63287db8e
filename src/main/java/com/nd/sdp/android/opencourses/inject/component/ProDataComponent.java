/*
 * The data component that ECourseManager installs; it narrows DataComponent to injecting a
 * BaseDataManager.
 */
package com.nd.sdp.android.opencourses.inject.component;

import com.nd.sdp.android.opencourses.service.manager.BaseDataManager;

public interface ProDataComponent extends DataComponent {

    @Override
    void inject(BaseDataManager dataManager);
}
