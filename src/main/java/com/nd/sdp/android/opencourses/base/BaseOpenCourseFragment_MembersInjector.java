/*
 * Fills the DataLayer field of a BaseOpenCourseFragment. injectMembers refuses a null target, runs
 * the supertype injector for inherited fields first, then assigns the value the DataLayer provider
 * returns; create is a static shortcut for the constructor.
 */
package com.nd.sdp.android.opencourses.base;

import com.nd.sdp.android.opencourses.service.DataLayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOpenCourseFragment_MembersInjector implements MembersInjector<BaseOpenCourseFragment> {
  private final MembersInjector<? super BaseOpenCourseFragment> supertypeInjector;
  private final Provider<DataLayer> mDataLayerProvider;

  public BaseOpenCourseFragment_MembersInjector(MembersInjector<? super BaseOpenCourseFragment> supertypeInjector, Provider<DataLayer> mDataLayerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDataLayerProvider = mDataLayerProvider;
  }

  @Override
  public void injectMembers(BaseOpenCourseFragment instance) {
    // Failing here with a message makes a null target obvious, instead of it surfacing later on
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are handled before this class's own field, so the DataLayer is assigned
    // last.
    supertypeInjector.injectMembers(instance);
    instance.mDataLayer = mDataLayerProvider.get();
  }

  public static MembersInjector<BaseOpenCourseFragment> create(MembersInjector<? super BaseOpenCourseFragment> supertypeInjector, Provider<DataLayer> mDataLayerProvider) {
      return new BaseOpenCourseFragment_MembersInjector(supertypeInjector, mDataLayerProvider);
  }
}
