/*
 * Dagger factory that builds a new CorrectCheckDBDao on every get() call and hands it to the
 * members injector before returning it; create() wraps a given injector.
 */
package com.nd.android.homework.model.local.dao;

import com.nd.sdp.imapp.fix.Hack;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CorrectCheckDBDao_Factory implements Factory<CorrectCheckDBDao> {
  private final MembersInjector<CorrectCheckDBDao> membersInjector;

  public CorrectCheckDBDao_Factory(MembersInjector<CorrectCheckDBDao> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public CorrectCheckDBDao get() {
    CorrectCheckDBDao instance = new CorrectCheckDBDao();
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CorrectCheckDBDao> create(MembersInjector<CorrectCheckDBDao> membersInjector) {
    return new CorrectCheckDBDao_Factory(membersInjector);
  }
}
