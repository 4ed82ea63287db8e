/*
 * Fills the DataLayer field of a BaseOpenCourseActivity. injectMembers rejects a null target, lets
 * the supertype injector handle inherited fields first, then stores whatever the DataLayer
 * provider returns; create is a static shortcut for the constructor.
 */
package com.nd.sdp.android.opencourses.base;

import com.nd.sdp.android.opencourses.service.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOpenCourseActivity_MembersInjector implements MembersInjector<BaseOpenCourseActivity> {
  private final MembersInjector<? super BaseOpenCourseActivity> supertypeInjector;
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseOpenCourseActivity_MembersInjector(MembersInjector<? super BaseOpenCourseActivity> supertypeInjector, Provider<DataLayer> mDataLayerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public void injectMembers(BaseOpenCourseActivity instance) {
    // A null target fails at once with a clear message rather than later, when a field is first
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field, so the field is set last.
    supertypeInjector.injectMembers(instance);
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static MembersInjector<BaseOpenCourseActivity> create(MembersInjector<? super BaseOpenCourseActivity> supertypeInjector, Provider<DataLayer> mDataLayerProvider) {
      return new BaseOpenCourseActivity_MembersInjector(supertypeInjector, mDataLayerProvider);
  }
}
