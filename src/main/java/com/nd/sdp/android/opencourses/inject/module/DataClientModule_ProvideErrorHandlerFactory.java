/*
 * Supplies the Retrofit ErrorHandler, which the ClientApi factory feeds into provideClientApi, by
 * calling DataClientModule.provideErrorHandler on each get; a null result throws
 * NullPointerException.
 */
package com.nd.sdp.android.opencourses.inject.module;

import dagger.internal.Factory;

public final class DataClientModule_ProvideErrorHandlerFactory implements Factory<retrofit.ErrorHandler> {
  private final DataClientModule module;

  public DataClientModule_ProvideErrorHandlerFactory(DataClientModule module) {
    this.module = module;
  }

  @Override
  public retrofit.ErrorHandler get() {
    // Nothing is cached, so every get may return a different handler.
    retrofit.ErrorHandler provided = module.provideErrorHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<retrofit.ErrorHandler> create(DataClientModule module) {
    return new DataClientModule_ProvideErrorHandlerFactory(module);
  }
}
