// Stand-in for the star module's payment request: GETs the url (through the stand-in server
// setting) off the main thread, maps a 2xx JSON answer to the result type and calls back on the
// main thread; any other answer is a failure with the server's message.
package com.nd.sdp.star.starmodule.dao;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.StandInServer;

public class StarRequest<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String mUrl;
    private final Class<T> mType;

    public StarRequest(String url, Class<T> type) {
        mUrl = url;
        mType = type;
    }

    public void get(final StarCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url(mUrl)).openConnection();
                    connection.setRequestProperty("Accept", "application/json");
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    JsonNode body = MAPPER.readTree(in);
                    connection.disconnect();
                    if (status / 100 == 2) {
                        result = MAPPER.treeToValue(body, mType);
                    } else {
                        error = new Exception(status + " " + (body == null ? "" : body.path("code").asText()
                                + ": " + body.path("message").asText()));
                    }
                } catch (Exception e) {
                    error = e;
                }
                final T r = result;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) {
                            callBack.onSuccess(r);
                        } else {
                            callBack.onFail(e);
                        }
                    }
                });
            }
        }, "star-request").start();
    }
}
