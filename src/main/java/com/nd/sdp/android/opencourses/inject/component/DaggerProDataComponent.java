/*
 * Dagger component that assembles Retrofit client pieces from DataClientModule and injects the
 * resulting APIs into BaseDataManager. initialize first builds five leaf providers: Converter,
 * RestAdapter.Log, RequestInterceptor, Client and ErrorHandler. It then builds two API providers,
 * ClientApi and OpenCourse2Api, which each take all five. Last comes the BaseDataManager members
 * injector, which receives both API providers and the log provider. Every provider is a
 * ScopedProvider, so within one component both APIs share the same converter, log, interceptor,
 * client and error handler. Every BaseDataManager injected by that component gets the same two API
 * objects.
 */
package com.nd.sdp.android.opencourses.inject.component;

import com.nd.sdp.android.opencourses.inject.module.DataClientModule;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideClientApiFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideClientFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideConverterFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideErrorHandlerFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideOpenCourse2ApiFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProvideRequestInterceptorFactory;
import com.nd.sdp.android.opencourses.inject.module.DataClientModule_ProviderLogFactory;
import com.nd.sdp.android.opencourses.service.api.ClientApi;
import com.nd.sdp.android.opencourses.service.api.OpenCourse2Api;
import com.nd.sdp.android.opencourses.service.manager.BaseDataManager;
import com.nd.sdp.android.opencourses.service.manager.BaseDataManager_MembersInjector;
import com.nd.sdp.imapp.fix.Hack;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public final class DaggerProDataComponent implements ProDataComponent {
    private Provider<Converter> provideConverterProvider;

    private Provider<RestAdapter.Log> providerLogProvider;

    private Provider<RequestInterceptor> provideRequestInterceptorProvider;

    private Provider<Client> provideClientProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<ClientApi> provideClientApiProvider;

    private Provider<OpenCourse2Api> provideOpenCourse2ApiProvider;

    private MembersInjector<BaseDataManager> baseDataManagerMembersInjector;

    private DaggerProDataComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call creates an independent graph, so managers injected through different components do
     * not share API objects.
     */
    public static ProDataComponent create() {
        return builder().build();
    }

    /**
     * The leaf providers are assigned first because the API factories capture these fields when
     * created; building the APIs earlier would pass null providers.
     */
    private void initialize(final Builder builder) {
        //注入Converter
        this.provideConverterProvider = ScopedProvider.create(DataClientModule_ProvideConverterFactory
                .create(builder.dataClientModule));

        // This one scoped log provider is later passed to both API factories and to the
        // BaseDataManager injector, so all three share one RestAdapter.Log.
        this.providerLogProvider = ScopedProvider.create(DataClientModule_ProviderLogFactory
                .create(builder.dataClientModule));

        this.provideRequestInterceptorProvider = ScopedProvider.create(DataClientModule_ProvideRequestInterceptorFactory
                .create(builder.dataClientModule));

        this.provideClientProvider = ScopedProvider.create(DataClientModule_ProvideClientFactory
                .create(builder.dataClientModule));

        this.provideErrorHandlerProvider = ScopedProvider.create(DataClientModule_ProvideErrorHandlerFactory
                .create(builder.dataClientModule));

        // The scoped wrapper caches the first ClientApi, so the factory builds it at most once per
        // component, however many managers are injected.
        this.provideClientApiProvider = ScopedProvider.create(DataClientModule_ProvideClientApiFactory
                .create(builder.dataClientModule, this.provideConverterProvider
                        , this.providerLogProvider
                        , this.provideRequestInterceptorProvider
                        , this.provideClientProvider
                        , this.provideErrorHandlerProvider));

        //注入OpenCourse2Api
        this.provideOpenCourse2ApiProvider = ScopedProvider.create(DataClientModule_ProvideOpenCourse2ApiFactory.
                create(builder.dataClientModule, this.provideConverterProvider,
                        this.providerLogProvider, this.provideRequestInterceptorProvider,
                        this.provideClientProvider, this.provideErrorHandlerProvider));


        // Arguments follow the injector's create signature: ClientApi, then OpenCourse2Api, then
        // the log provider.
        this.baseDataManagerMembersInjector = BaseDataManager_MembersInjector
                .create(this.provideClientApiProvider, this.provideOpenCourse2ApiProvider, this.providerLogProvider);
    }


    @Override
    public void inject(BaseDataManager dataManager) {
        // Populates the manager's injected API and log fields; a manager used before this call has
        // them unset.
        baseDataManagerMembersInjector.injectMembers(dataManager);
    }

    public static final class Builder {
        private DataClientModule dataClientModule;

        private Builder() {
            /*
             * Hack Mark
             */
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public ProDataComponent build() {
            // The module is defaulted when none was supplied, which makes dataClientModule()
            // optional.
            if (dataClientModule == null) {
                this.dataClientModule = new DataClientModule();
            }
            return new DaggerProDataComponent(this);
        }

        public Builder dataClientModule(DataClientModule dataClientModule) {
            // Null is rejected here rather than replaced by the default, so an explicit null fails
            // at once.
            if (dataClientModule == null) {
                throw new NullPointerException("dataClientModule");
            }
            this.dataClientModule = dataClientModule;
            return this;
        }
    }
}
