package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.DataLayer;
import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DataLayer: it keeps the module and the providers for the two services, and on
 * each get() it fetches both services and passes them to DataLayerModule.provideDataLayer. Whether
 * repeated calls return the same DataLayer depends on the scoping applied around this factory,
 * since get() itself always calls the module.
 */
public final class DataLayerModule_ProvideDataLayerFactory implements Factory<DataLayer> {
  private final DataLayerModule module;

  private final Provider<DataLayer.CourseService> courseServiceProvider;

  private final Provider<DataLayer.OpenCourse2Service> openCourse2ServiceProvider;

  public DataLayerModule_ProvideDataLayerFactory(DataLayerModule module,
      Provider<DataLayer.CourseService> courseServiceProvider,
      Provider<DataLayer.OpenCourse2Service> openCourse2ServiceProvider) {
    // Checked only when assertions are enabled; with them off, a null argument surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert courseServiceProvider != null;
    this.courseServiceProvider = courseServiceProvider;
    assert openCourse2ServiceProvider != null;
    this.openCourse2ServiceProvider = openCourse2ServiceProvider;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public DataLayer get() {  
    // The course service is fetched before the OpenCourse2 service, matching the order of
    // provideDataLayer's parameters.
    DataLayer provided = module.provideDataLayer(courseServiceProvider.get(), openCourse2ServiceProvider.get());
    // A null return from the module method is rejected so that no null DataLayer is ever injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataLayer> create(DataLayerModule module,
      Provider<DataLayer.CourseService> courseServiceProvider,
      Provider<DataLayer.OpenCourse2Service> openCourse2ServiceProvider) {  
    return new DataLayerModule_ProvideDataLayerFactory(module, courseServiceProvider, openCourse2ServiceProvider);
  }
}
