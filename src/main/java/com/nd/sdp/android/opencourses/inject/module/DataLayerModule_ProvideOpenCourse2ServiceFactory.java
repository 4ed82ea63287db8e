package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.DataLayer;
import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

/**
 * Dagger factory that supplies DataLayer.OpenCourse2Service by calling
 * DataLayerModule.provideOpenCourse2Service on every get(). It needs only the module because that
 * method takes no dependencies.
 */
public final class DataLayerModule_ProvideOpenCourse2ServiceFactory implements Factory<DataLayer.OpenCourse2Service> {
  private final DataLayerModule module;

  public DataLayerModule_ProvideOpenCourse2ServiceFactory(DataLayerModule module) {
    assert module != null;
    this.module = module;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public DataLayer.OpenCourse2Service get() {  
    // Each call creates a new OpenCourse2Manager; a shared instance only comes from a scoped
    // wrapper around this factory.
    DataLayer.OpenCourse2Service provided = module.provideOpenCourse2Service();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataLayer.OpenCourse2Service> create(DataLayerModule module) {  
    return new DataLayerModule_ProvideOpenCourse2ServiceFactory(module);
  }
}
