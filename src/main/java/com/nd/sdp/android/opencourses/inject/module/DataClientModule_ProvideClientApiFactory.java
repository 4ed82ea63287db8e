/*
 * Produces the ClientApi on each get. It pulls a converter, a log, a request interceptor, an HTTP
 * client and an error handler from their providers, in that order, and passes them to
 * DataClientModule.provideClientApi. The module decides how these parts form the Retrofit adapter;
 * this factory only gathers the inputs and refuses a null result.
 */
package com.nd.sdp.android.opencourses.inject.module;

import com.nd.sdp.android.opencourses.service.api.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public final class DataClientModule_ProvideClientApiFactory implements Factory<ClientApi> {
  private final DataClientModule module;
  private final Provider<Converter> converterProvider;
  private final Provider<RestAdapter.Log> logProvider;
  private final Provider<RequestInterceptor> interceptorProvider;
  private final Provider<Client> clientProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public DataClientModule_ProvideClientApiFactory(DataClientModule module,
      Provider<Converter> converterProvider, Provider<RestAdapter.Log> logProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<Client> clientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.logProvider = logProvider;
    this.interceptorProvider = interceptorProvider;
    this.clientProvider = clientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ClientApi get() {
    // Each get calls every provider and the module method again; nothing here caches the api.
    ClientApi provided = module.provideClientApi(converterProvider.get(), logProvider.get(), interceptorProvider.get(), clientProvider.get(), errorHandlerProvider.get());
    // provideClientApi is not marked @Nullable, so a null result fails here instead of reaching an
    // injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClientApi> create(DataClientModule module,
      Provider<Converter> converterProvider, Provider<RestAdapter.Log> logProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<Client> clientProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Static create mirrors the constructor, taking the module and the five providers in the same
    // order.
    return new DataClientModule_ProvideClientApiFactory(module, converterProvider, logProvider, interceptorProvider, clientProvider, errorHandlerProvider);
  }
}
