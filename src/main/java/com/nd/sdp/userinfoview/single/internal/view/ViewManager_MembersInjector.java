/*
 * Fills the injectable fields of a ViewManager from five providers supplied by the component. Each
 * provider is read once per injectMembers call, except the buffer provider, which is wrapped in a
 * lazy holder so the buffer is built only when the manager first asks for it and the same instance
 * is returned afterwards. A null target throws at once instead of leaving a half-filled manager.
 */
package com.nd.sdp.userinfoview.single.internal.view;

import android.content.Context;

import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class ViewManager_MembersInjector implements MembersInjector<ViewManager> {
  private final Provider<Context> mAppContextProvider;

  private final Provider<IUIVSOperator> mIUIVSOperatorProvider;

  private final Provider<IBuffer> mIBufferLazyProvider;

  private final Provider<ILog> mILogProvider;

  private final Provider<Long> mInvalidDurationProvider;

  /**
   * The asserts run only when assertions are enabled, so otherwise a null provider surfaces only
   * when injectMembers reads it.
   */
  public ViewManager_MembersInjector(
      Provider<Context> mAppContextProvider,
      Provider<IUIVSOperator> mIUIVSOperatorProvider,
      Provider<IBuffer> mIBufferLazyProvider,
      Provider<ILog> mILogProvider,
      Provider<Long> mInvalidDurationProvider) {  assert mAppContextProvider != null;
    this.mAppContextProvider = mAppContextProvider;  assert mIUIVSOperatorProvider != null;
    this.mIUIVSOperatorProvider = mIUIVSOperatorProvider;  assert mIBufferLazyProvider != null;
    this.mIBufferLazyProvider = mIBufferLazyProvider;  assert mILogProvider != null;
    this.mILogProvider = mILogProvider;  assert mInvalidDurationProvider != null;
    this.mInvalidDurationProvider = mInvalidDurationProvider;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  public static MembersInjector<ViewManager> create(
      Provider<Context> mAppContextProvider,
      Provider<IUIVSOperator> mIUIVSOperatorProvider,
      Provider<IBuffer> mIBufferLazyProvider,
      Provider<ILog> mILogProvider,
      Provider<Long> mInvalidDurationProvider) {  return new ViewManager_MembersInjector(mAppContextProvider, mIUIVSOperatorProvider, mIBufferLazyProvider, mILogProvider, mInvalidDurationProvider);}

  @Override
  public void injectMembers(ViewManager instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppContext = mAppContextProvider.get();
    instance.mIUIVSOperator = mIUIVSOperatorProvider.get();
    // Deferred so that injecting a manager does not build the buffer, whose construction takes
    // providers of the managers; the holder creates it on the first get and returns that instance
    // after.
    instance.mIBufferLazy = DoubleCheckLazy.create(mIBufferLazyProvider);
    instance.mILog = mILogProvider.get();
    // Cache lifetime in milliseconds, taken from the module's @InvalidDuration binding.
    instance.mInvalidDuration = mInvalidDurationProvider.get();
  }
}
