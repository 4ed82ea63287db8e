/*
 * Dagger factory that asks ViewManagerG.Module for the group view manager on every get, with no
 * caching of its own. A null result is refused with a NullPointerException, because the provides
 * method is not marked nullable.
 */
package com.nd.sdp.userinfoview.single.for_group;

import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

public final class ViewManagerG_Module_ViewManagerGFactory implements Factory<IViewManagerG> {
  private final ViewManagerG.Module module;

  public ViewManagerG_Module_ViewManagerGFactory(ViewManagerG.Module module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public IViewManagerG get() {
    IViewManagerG provided = module.viewManagerG();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IViewManagerG> create(ViewManagerG.Module module) {
    return new ViewManagerG_Module_ViewManagerGFactory(module);
  }
}
