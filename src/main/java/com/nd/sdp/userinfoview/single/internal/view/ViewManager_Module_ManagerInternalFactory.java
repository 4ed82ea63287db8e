/*
 * Dagger factory that calls ViewManager.Module.managerInternal for the internal manager interface
 * on every get, with no caching of its own. A null result becomes a NullPointerException, since
 * the provides method is not declared nullable.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

public final class ViewManager_Module_ManagerInternalFactory implements Factory<IUserInfoViewManagerInternal> {
  private final ViewManager.Module module;

  public ViewManager_Module_ManagerInternalFactory(ViewManager.Module module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public IUserInfoViewManagerInternal get() {
    IUserInfoViewManagerInternal provided = module.managerInternal();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserInfoViewManagerInternal> create(ViewManager.Module module) {
    return new ViewManager_Module_ManagerInternalFactory(module);
  }
}
