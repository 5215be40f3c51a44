package io.tangerine.beaconreceiver.android.sdk.repository;

import builder.RetrofitBuilder;

import httpclient.ClientBuilder;
import httpclient.HttpClient;

import logging.LogInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import converter.GsonConverter;

import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Api {

    private static IApi api = null;

    /**
     * Builds the client on first use and reuses it after that. Nothing synchronizes this, so two
     * first calls made at once may each build a client.
     */
    public static IApi call() {
        if (Api.api == null) {
            Api.api = gen();
        }
        return Api.api;
    }

    /**
     * Logs traffic through the interceptor. Connecting gives up after 10 seconds, and a failed
     * connection is retried.
     */
    private static HttpClient createHttpClient() {
        LogInterceptor logging = new LogInterceptor();
        logging.level = 4;
        ClientBuilder httpClient = new ClientBuilder();
        httpClient.interceptors.add(logging);
        httpClient.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        httpClient.retryOnConnectionFailure = true;
        return new HttpClient(httpClient);
    }

    /**
     * Calls resolve against the URL from TGRSystemInfo with "/" appended, so endpoint paths in
     * IApi must be relative and carry no leading slash.
     */
    private static IApi gen() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.l = true;
        Gson gson = gsonBuilder.create();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder(15);
        retrofitBuilder.baseUrl(TGRSystemInfo.getURL() + "/");
        GsonConverter converter = new GsonConverter(gson);
        ((ArrayList) retrofitBuilder.converterFactories).add(converter);
        HttpClient client = createHttpClient();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client = client;
        return retrofitBuilder.build().create(IApi.class);
    }
}
