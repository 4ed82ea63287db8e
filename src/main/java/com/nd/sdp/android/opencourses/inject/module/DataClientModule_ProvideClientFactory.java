/*
 * Supplies the Retrofit HTTP client by calling DataClientModule.provideClient on every get and
 * throwing NullPointerException if the module returns null; no instance is cached here.
 */
package com.nd.sdp.android.opencourses.inject.module;

import dagger.internal.Factory;

public final class DataClientModule_ProvideClientFactory implements Factory<retrofit.client.Client> {
  private final DataClientModule module;

  public DataClientModule_ProvideClientFactory(DataClientModule module) {
    this.module = module;
  }

  @Override
  public retrofit.client.Client get() {
    retrofit.client.Client provided = module.provideClient();
    // The null check enforces that provideClient is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<retrofit.client.Client> create(DataClientModule module) {
    return new DataClientModule_ProvideClientFactory(module);
  }
}
