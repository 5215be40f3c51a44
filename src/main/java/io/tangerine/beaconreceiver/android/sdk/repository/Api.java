/*
 * Builds and caches the Retrofit client that every repository request in this package goes
 * through. call() creates it on first use through gen(), which combines a lenient Gson converter,
 * the server base URL and the OkHttp client from createHttpClient(). Later calls return the same
 * cached proxy, so the base URL is read only once.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class Api {

    /**
     * Null until the first call(); after that it holds the proxy that every later request reuses.
     */
    private static IApi api = null;

    public static IApi call() {
        if (Api.api == null) {
            Api.api = gen();
        }
        return Api.api;
    }

    /**
     * Keeps the logging interceptor at level NONE. Connecting gives up after 10 seconds, and a failed
     * connection is retried.
     */
    private static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.interceptors().add(logging);
        httpClient.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        httpClient.retryOnConnectionFailure(true);
        return new OkHttpClient(httpClient);
    }

    private static IApi gen() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that is not strictly well formed, such as unquoted
        // names, instead of failing on it.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL without a trailing slash, and the slash lets relative paths
        // such as 2/AppSDK/AuthApp resolve under the full URL.
        retrofitBuilder.baseUrl(TGRSystemInfo.getURL() + "/");
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converter);
        OkHttpClient client = createHttpClient();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        return retrofitBuilder.build().create(IApi.class);
    }
}
