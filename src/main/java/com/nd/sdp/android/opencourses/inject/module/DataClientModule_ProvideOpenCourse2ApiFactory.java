package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.api.OpenCourse2Api;
import com.nd.sdp.imapp.fix.Hack;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Dagger factory that builds an OpenCourse2Api by pulling each dependency from its Provider and
 * handing them to DataClientModule.provideOpenCourse2Api. The module and five providers are fixed
 * at construction; get() asks each provider again on every call, so any reuse depends on how those
 * providers are scoped, not on this class. create is the static entry the component uses to obtain
 * the factory.
 */
public final class DataClientModule_ProvideOpenCourse2ApiFactory implements Factory<OpenCourse2Api> {
  private final DataClientModule module;

  private final Provider<Converter> converterProvider;

  private final Provider<RestAdapter.Log> logProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  private final Provider<Client> clientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DataClientModule_ProvideOpenCourse2ApiFactory(DataClientModule module,
      Provider<Converter> converterProvider, Provider<RestAdapter.Log> logProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<Client> clientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null module or provider
    // is accepted here and fails later in get().
    assert module != null;
    this.module = module;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public OpenCourse2Api get() {  
    // Arguments are passed in the parameter order of provideOpenCourse2Api: converter, log,
    // interceptor, client, error handler.
    OpenCourse2Api provided = module.provideOpenCourse2Api(converterProvider.get(), logProvider.get(), interceptorProvider.get(), clientProvider.get(), errorHandlerProvider.get());
    // The module method is not marked @Nullable, so a null result is turned into an immediate
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OpenCourse2Api> create(DataClientModule module,
      Provider<Converter> converterProvider, Provider<RestAdapter.Log> logProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<Client> clientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {  
    return new DataClientModule_ProvideOpenCourse2ApiFactory(module, converterProvider, logProvider, interceptorProvider, clientProvider, errorHandlerProvider);
  }
}
