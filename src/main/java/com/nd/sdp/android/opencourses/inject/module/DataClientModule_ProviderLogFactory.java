/*
 * Supplies the RestAdapter.Log used when building the ClientApi, calling
 * DataClientModule.providerLog on each get; a null log makes get throw NullPointerException rather
 * than reach the adapter.
 */
package com.nd.sdp.android.opencourses.inject.module;

import dagger.internal.Factory;

public final class DataClientModule_ProviderLogFactory implements Factory<retrofit.RestAdapter.Log> {
  private final DataClientModule module;

  public DataClientModule_ProviderLogFactory(DataClientModule module) {
    this.module = module;
  }

  @Override
  public retrofit.RestAdapter.Log get() {
    // No result is stored, so the module method runs once per get.
    retrofit.RestAdapter.Log provided = module.providerLog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<retrofit.RestAdapter.Log> create(DataClientModule module) {
    return new DataClientModule_ProviderLogFactory(module);
  }
}
