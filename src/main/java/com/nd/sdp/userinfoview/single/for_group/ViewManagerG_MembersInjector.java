/*
 * Fills the injected fields of ViewManagerG from Dagger providers. injectMembers reads each
 * provider once per call. The buffer is the exception: its provider is wrapped in DoubleCheckLazy,
 * so IBuffer is fetched only on the first get. The static inject methods each set a single field,
 * using the same rules.
 */
package com.nd.sdp.userinfoview.single.for_group;

import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;
import com.nd.sdp.userinfoview.single.internal.view.types.IFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class ViewManagerG_MembersInjector implements MembersInjector<ViewManagerG> {
  private final Provider<ILog> mILogProvider;

  private final Provider<IFactory> mIFactoryProvider;

  private final Provider<IBuffer> mIBufferLazyProvider;

  private final Provider<IUIVSOperator> mIUIVSOperatorProvider;

  /**
   * The boxed Long is unboxed into a long field, so a null from this provider throws
   * NullPointerException during injection.
   */
  private final Provider<Long> mInvalidDurationProvider;

  public ViewManagerG_MembersInjector(
      Provider<ILog> mILogProvider,
      Provider<IFactory> mIFactoryProvider,
      Provider<IBuffer> mIBufferLazyProvider,
      Provider<IUIVSOperator> mIUIVSOperatorProvider,
      Provider<Long> mInvalidDurationProvider) {  assert mILogProvider != null;
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, at injection.
    this.mILogProvider = mILogProvider;  assert mIFactoryProvider != null;
    this.mIFactoryProvider = mIFactoryProvider;  assert mIBufferLazyProvider != null;
    this.mIBufferLazyProvider = mIBufferLazyProvider;  assert mIUIVSOperatorProvider != null;
    this.mIUIVSOperatorProvider = mIUIVSOperatorProvider;  assert mInvalidDurationProvider != null;
    this.mInvalidDurationProvider = mInvalidDurationProvider;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  public static MembersInjector<ViewManagerG> create(
      Provider<ILog> mILogProvider,
      Provider<IFactory> mIFactoryProvider,
      Provider<IBuffer> mIBufferLazyProvider,
      Provider<IUIVSOperator> mIUIVSOperatorProvider,
      Provider<Long> mInvalidDurationProvider) {  return new ViewManagerG_MembersInjector(mILogProvider, mIFactoryProvider, mIBufferLazyProvider, mIUIVSOperatorProvider, mInvalidDurationProvider);}

  @Override
  public void injectMembers(ViewManagerG instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mILog = mILogProvider.get();
    instance.mIFactory = mIFactoryProvider.get();
    // DoubleCheckLazy calls the provider at most once and returns that same IBuffer on later gets,
    // even across threads.
    instance.mIBufferLazy = DoubleCheckLazy.create(mIBufferLazyProvider);
    instance.mIUIVSOperator = mIUIVSOperatorProvider.get();
    // Called by ViewManagerG's constructor through the component, so fields are ready before the
    // object is returned.
    instance.mInvalidDuration = mInvalidDurationProvider.get();
  }

  public static void injectMILog(ViewManagerG instance, Provider<ILog> mILogProvider) {    instance.mILog = mILogProvider.get();
  }

  public static void injectMIFactory(ViewManagerG instance, Provider<IFactory> mIFactoryProvider) {    instance.mIFactory = mIFactoryProvider.get();
  }

  /**
   * Builds a fresh lazy wrapper each call, so a previously cached IBuffer on this instance is
   * replaced.
   */
  public static void injectMIBufferLazy(ViewManagerG instance, Provider<IBuffer> mIBufferLazyProvider) {    instance.mIBufferLazy = DoubleCheckLazy.create(mIBufferLazyProvider);
  }

  public static void injectMIUIVSOperator(ViewManagerG instance,
      Provider<IUIVSOperator> mIUIVSOperatorProvider) {    instance.mIUIVSOperator = mIUIVSOperatorProvider.get();
  }

  public static void injectMInvalidDuration(ViewManagerG instance,
      Provider<Long> mInvalidDurationProvider) {    instance.mInvalidDuration = mInvalidDurationProvider.get();
  }
}
