/*
 * Supplies the Retrofit converter from DataClientModule.provideConverter on each get, with no
 * caching, and turns a null result into a NullPointerException.
 */
package com.nd.sdp.android.opencourses.inject.module;

import dagger.internal.Factory;

public final class DataClientModule_ProvideConverterFactory implements Factory<retrofit.converter.Converter> {
  private final DataClientModule module;

  public DataClientModule_ProvideConverterFactory(DataClientModule module) {
    this.module = module;
  }

  @Override
  public retrofit.converter.Converter get() {
    retrofit.converter.Converter provided = module.provideConverter();
    // Null is refused because the ClientApi factory passes the converter straight on to
    // provideClientApi.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<retrofit.converter.Converter> create(DataClientModule module) {
    return new DataClientModule_ProvideConverterFactory(module);
  }
}
