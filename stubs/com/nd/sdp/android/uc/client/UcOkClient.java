// Stand-in for the maker's user-centre Retrofit client: a plain URL-connection client whose requests
// go through the stand-in server setting (StandInServer.url).
package com.nd.sdp.android.uc.client;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;
import standin.StandInServer;

public class UcOkClient extends UrlConnectionClient {

    @Override
    protected HttpURLConnection openConnection(Request request) throws IOException {
        return super.openConnection(new Request(request.getMethod(), StandInServer.url(request.getUrl()),
                request.getHeaders(), request.getBody()));
    }
}
