/*
 * Supplies the RequestInterceptor that the ClientApi factory hands to
 * DataClientModule.provideClientApi. It calls the module's provideRequestInterceptor on every get
 * and rejects null with a NullPointerException.
 */
package com.nd.sdp.android.opencourses.inject.module;

import dagger.internal.Factory;

public final class DataClientModule_ProvideRequestInterceptorFactory implements Factory<retrofit.RequestInterceptor> {
  private final DataClientModule module;

  public DataClientModule_ProvideRequestInterceptorFactory(DataClientModule module) {
    this.module = module;
  }

  @Override
  public retrofit.RequestInterceptor get() {
    // Whatever the module returns is passed on unchanged; this class adds only the null check.
    retrofit.RequestInterceptor provided = module.provideRequestInterceptor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<retrofit.RequestInterceptor> create(DataClientModule module) {
    return new DataClientModule_ProvideRequestInterceptorFactory(module);
  }
}
