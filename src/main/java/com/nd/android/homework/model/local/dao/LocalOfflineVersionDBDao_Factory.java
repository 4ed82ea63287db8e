/*
 * Dagger factory that constructs a new LocalOfflineVersionDBDao on every get() call and passes it
 * through the members injector before returning it; create() wraps a given injector in a factory.
 */
package com.nd.android.homework.model.local.dao;

import com.nd.sdp.imapp.fix.Hack;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocalOfflineVersionDBDao_Factory implements Factory<LocalOfflineVersionDBDao> {
  private final MembersInjector<LocalOfflineVersionDBDao> membersInjector;

  public LocalOfflineVersionDBDao_Factory(
      MembersInjector<LocalOfflineVersionDBDao> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public LocalOfflineVersionDBDao get() {
    LocalOfflineVersionDBDao instance = new LocalOfflineVersionDBDao();
    // Injection happens only after the constructor returns, so members set by the injector are
    // unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocalOfflineVersionDBDao> create(
      MembersInjector<LocalOfflineVersionDBDao> membersInjector) {
    return new LocalOfflineVersionDBDao_Factory(membersInjector);
  }
}
