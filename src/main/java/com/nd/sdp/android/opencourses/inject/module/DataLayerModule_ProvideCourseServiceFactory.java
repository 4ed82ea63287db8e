/*
 * Supplies the DataLayer.CourseService by calling DataLayerModule.provideCourseService on each
 * get; the module chooses the implementation, and a null result throws NullPointerException.
 */
package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.DataLayer;

import dagger.internal.Factory;

public final class DataLayerModule_ProvideCourseServiceFactory implements Factory<DataLayer.CourseService> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideCourseServiceFactory(DataLayerModule module) {
    this.module = module;
  }

  @Override
  public DataLayer.CourseService get() {
    // Not cached here: each get returns whatever the module method returns that time.
    DataLayer.CourseService provided = module.provideCourseService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataLayer.CourseService> create(DataLayerModule module) {
    return new DataLayerModule_ProvideCourseServiceFactory(module);
  }
}
