/*
 * Dagger factory that calls ViewManager.Module.manager for the public single view manager on every
 * get, with no caching of its own. It turns a null result into a NullPointerException, because the
 * provides method is not marked nullable.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.single.IUserInfoViewManager;

import dagger.internal.Factory;

public final class ViewManager_Module_ManagerFactory implements Factory<IUserInfoViewManager> {
  private final ViewManager.Module module;

  public ViewManager_Module_ManagerFactory(ViewManager.Module module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public IUserInfoViewManager get() {
    IUserInfoViewManager provided = module.manager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserInfoViewManager> create(ViewManager.Module module) {
    return new ViewManager_Module_ManagerFactory(module);
  }
}
