/*
 * Dagger module that builds the network stack for two Retrofit 1 REST interfaces. The client, JSON
 * converter, logger, request interceptor and error handler are each provided as singletons and
 * injected into both provideClientApi and provideOpenCourse2Api, so within one component both
 * adapters get the same instances and differ only in the endpoint read from DataConfig. Every
 * request passes through the interceptor, which adds the app-key header, and both adapters log at
 * FULL level through the Android debug log.
 */
package com.nd.sdp.android.opencourses.inject.module;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.sdp.android.opencourses.common.AppFactoryConf;
import com.nd.sdp.android.opencourses.common.DataConfig;
import com.nd.sdp.android.opencourses.common.JsonConverter;
import com.nd.sdp.android.opencourses.excption.BasicErrorHandler;
import com.nd.sdp.android.opencourses.service.api.ClientApi;
import com.nd.sdp.android.opencourses.service.api.OpenCourse2Api;
import com.nd.sdp.android.uc.client.UcOkClient;
import com.nd.sdp.imapp.fix.Hack;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

@dagger.Module
public class DataClientModule {

    public DataClientModule() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Provides
    @Singleton
    public ClientApi provideClientApi(Converter converter, RestAdapter.Log log, RequestInterceptor interceptor,
                                      Client client, ErrorHandler errorHandler){

        // The endpoint is read from DataConfig only when this method runs; because the result is
        // @Singleton, the adapter keeps the first URL and does not see later changes to
        // DataConfig.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(DataConfig.getInstance().getOpenCourseUrl())
                .setLog(log)
                .setClient(client)
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        // create returns a proxy that turns each annotated ClientApi method into an HTTP call
        // through the client, interceptor and converter set above.
        return restAdapter.create(ClientApi.class);

    }

    @Provides
    @Singleton
    public OpenCourse2Api provideOpenCourse2Api(Converter converter, RestAdapter.Log log, RequestInterceptor interceptor,
                                                Client client, ErrorHandler errorHandler) {

        // Same setup as provideClientApi except for the base URL, so both interfaces share one
        // client, converter, interceptor, logger and error handler.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(DataConfig.getInstance().getOpenCourse2Url())
                .setLog(log)
                .setClient(client)
                .setConverter(converter)
                .setRequestInterceptor(interceptor)
                .setErrorHandler(errorHandler)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        return restAdapter.create(OpenCourse2Api.class);
    }

    @Provides
    @Singleton
    public Client provideClient() {

        // A single Client instance carries the HTTP calls of both adapters.
        return new UcOkClient();
    }

    @Provides
    @Singleton
    public RequestInterceptor provideRequestInterceptor(){

        return new RequestInterceptor() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void intercept(RequestFacade request) {

                // The app key is read on every request, so a key set after startup still applies;
                // for an app key abc the header value is GAEA id="abc", with the quotes included.
                StringBuilder gaeaAuthorization = new StringBuilder("GAEA id=").append("\"").append(AppFactoryConf.getAppKey()).append("\"");
                request.addHeader("X-Gaea-Authorization", gaeaAuthorization.toString());
                request.addHeader("Accept", "application/json");
            }
        };
    }

    @Provides
    @Singleton
    public RestAdapter.Log providerLog(){

        return new RestAdapter.Log() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void log(String message) {


                // With LogLevel.FULL each request and response line, including headers and bodies,
                // reaches this method and is written at debug level under this tag.
                android.util.Log.d("open course log", message);
            }
        };
    }

    @Provides
    @Singleton
    public Converter provideConverter() {

        // Request and response bodies are mapped by JsonConverter using the shared mapper
        // instance.
        return new JsonConverter(ObjectMapperUtils.getMapperInstance());
    }

    @Provides
    @Singleton
    public ErrorHandler provideErrorHandler() {

        // Retrofit passes every failed call to this handler before the error reaches the caller.
        return new BasicErrorHandler();
    }
}
