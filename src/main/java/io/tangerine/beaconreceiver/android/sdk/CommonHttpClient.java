/*
 * Sends HTTP GET and POST requests, including a multipart zip upload, to a server whose base
 * address is held in host, using configurable timeouts. The string-returning methods put host in
 * front of a path, pass the result to a Response-returning method, read the body as text and close
 * the response. Those Response methods build an OkHttp client and request, then make one attempt
 * and up to three more after one-second pauses before giving up with IOException. requestGet
 * instead uses the Apache client for a single attempt. Call setHost before any host-prefixed
 * method: host starts null, and Java concatenation would turn it into the text "null".
 */
package io.tangerine.beaconreceiver.android.sdk;

import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.RequestBody;

import okhttp3.internal.Util;

import okio.ByteString;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@Instrumented
public class CommonHttpClient {

    /*
    ** private params
    */

    private String host = null;
    /**
     * Milliseconds, default 10000 (10 s). OkHttp uses it as the connect timeout and requestGet as
     * the Apache connection timeout; it is read on each call, so a setter change affects later
     * requests.
     */
    private int connectionTimeout = 10000;
    /**
     * Socket read timeout in milliseconds, applied only by requestGet; the OkHttp paths keep
     * OkHttp's default read timeout.
     */
    private int soTimeout = 10000;

    /**
     * JSON content type with UTF-8 charset, attached to every body that requestPostHttp sends.
     */
    MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");

    /*
    ** MARK:
    **
    ** Public method
    */

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * Builds a new Gson on every call, so Date fields are read and written as year-month-day
     * hour:minute:second text.
     */
    public Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create();
    }

    public String getHost() {
        return host;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    /**
     * Takes a complete URL; host is not added here. Any HTTP status, including errors, comes back
     * as a Response, and only thrown exceptions lead to a retry.
     */
    public Response getStringHttp(String url) throws IOException {
        TGRLog.e("API", "API URL :::1: " + url);
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientSettings = client.newBuilder();
        clientSettings.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
        // A client derived from a default one, differing only in the connect timeout taken from
        // the field.
        client = new OkHttpClient(clientSettings);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // Built once and reused by every attempt, which works because a GET carries no body.
        Request request = OkHttp3Instrumentation.build(requestBuilder);

        // First attempt, then up to three retries one second apart
        try {
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }

        try {
            // An interrupted sleep is caught like any other exception, which skips this attempt
            // and moves to the next one.
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }

        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }

        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
            // If every attempt hits the connect timeout, the defaults give about 4 × 10 s plus 3 ×
            // 1 s = 43 s before this exception, which carries the last failure as its cause.
            throw new IOException("retry 3 times but failed.Maybe the network is not connected.", ex);
        }
    }

    /**
     * Joins host and url, applies both timeouts through the request's params, and makes one
     * attempt with no retry; the caller must consume the returned response's entity.
     */
    public HttpResponse requestGet(String url) throws IOException {
        TGRLog.e("API", "API URL :::2: " + url);
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(host + url);
        HttpParams parameters = httpGet.getParams();
        HttpConnectionParams.setConnectionTimeout(parameters, connectionTimeout);
        HttpConnectionParams.setSoTimeout(parameters, soTimeout);
        httpGet.setParams(parameters);
        HttpResponse result = ApacheInstrumentation.execute(httpClient, httpGet);
        return result;
    }

    public String requestGetString(String uri) throws IOException {
        TGRLog.e("API", "API URL :::3: " + uri);
        Response response = null;
        String result = null;

        try {
            // Goes through getStringHttp, so the path gets its retries.
            response = getStringHttp(host + uri);
            // A null body causes a NullPointerException, which is rethrown as IOException so
            // callers only need to handle IOException.
            result = response.body().string();
        } catch (NullPointerException ex) {
            throw new IOException(ex);
        } catch (IOException ex) {
            throw new IOException(ex);
        } finally {
            // Runs even when reading fails, so the connection is released whenever a response was
            // obtained.
            try {
                if (response != null) {
                    response.close();
                }
            } catch (NullPointerException ex) {
                throw new IOException(ex);
            }
        }

        return result;
    }

    /**
     * strUrl must be a complete URL. The content is sent as a JSON POST body, with the same
     * four-attempt loop as getStringHttp.
     */
    public Response requestPostHttp(String strUrl, String content) throws IOException {
        TGRLog.e("API", "API URL :::4: " + strUrl);
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientSettings = client.newBuilder();
        clientSettings.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
        client = new OkHttpClient(clientSettings);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(strUrl);
        // Content is encoded as UTF-8, following the charset in MEDIA_TYPE_MARKDOWN.
        requestBuilder.method("POST", RequestBody.create(content, MEDIA_TYPE_MARKDOWN));
        Request request = OkHttp3Instrumentation.build(requestBuilder);
        // First attempt, then up to three retries one second apart
        try {
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
            throw new IOException("retry 3 times but failed.Maybe the network is not connected.", ex);
        }
    }

    /**
     * Posts zipFile and folderId as a multipart form to a complete URL, retrying like the other
     * OkHttp methods.
     */
    public Response requestPostFile(String strUrl, File zipFile, String folderId) throws IOException {
        TGRLog.e("API", "API URL :::5: " + strUrl);
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientSettings = client.newBuilder();
        clientSettings.connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS);
        client = new OkHttpClient(clientSettings);

        // Multipart form body: the zip file and the access token, boundary from the current time
        MediaType zipType = MediaType.parse("application/zip");
        String fileName = zipFile.getName();
        // The current time in milliseconds as decimal digits, e.g. a 13-digit string, used as the
        // separator between parts.
        String boundary = String.valueOf(System.currentTimeMillis());
        ByteString boundaryBytes = ByteString.encodeUtf8(boundary);
        ArrayList parts = new ArrayList<>();
        MediaType formType = MultipartBody.FORM;
        // MultipartBody.FORM is multipart/form-data, so this check passes as written.
        if (!formType.type().equals("multipart")) {
            throw new IllegalArgumentException("multipart != " + formType);
        }
        // Form field zipFile carries the file's name and contents as application/zip; the file is
        // read when the body is written, so each retry sends it again.
        parts.add(MultipartBody.Part.createFormData("zipFile", fileName, RequestBody.create(zipFile, zipType)));
        // folderId is sent as a plain form field named accessToken, with no filename and no
        // content type.
        parts.add(MultipartBody.Part.createFormData("accessToken", null, RequestBody.create(folderId, null)));
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        // Built directly from the boundary, the form type and an immutable copy of the two parts.
        MultipartBody requestBody = new MultipartBody(boundaryBytes, formType, Util.toImmutableList(parts));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(strUrl);
        requestBuilder.method("POST", requestBody);
        Request request = OkHttp3Instrumentation.build(requestBuilder);
        // First attempt, then up to three retries one second apart
        try {
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
        }
        try {
            Thread.sleep(1000);
            return OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (Exception ex) {
            throw new IOException("retry 3 times but failed.Maybe the network is not connected.", ex);
        }
    }

    /**
     * Posts content as JSON to host + strUrl and returns the body text, with the same exception
     * wrapping and closing as requestGetString.
     */
    public String requestPostString(String strUrl, String content) throws IOException {
        TGRLog.e("API", "API URL :::6: " + strUrl);
        Response response = null;
        String result = null;

        try {
            response = requestPostHttp(host + strUrl, content);
            result = response.body().string();
        } catch (NullPointerException ex) {
            throw new IOException(ex);
        } catch (IOException ex) {
            throw new IOException(ex);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (NullPointerException ex) {
                throw new IOException(ex);
            }
        }

        return result;
    }

    /**
     * Uploads the zip to host + strUrl and returns the response body as text, with the same
     * exception wrapping and closing as requestGetString.
     */
    public String requestPostsFile(String strUrl, File zipFile, String folderId) throws IOException {
        TGRLog.e("API", "API URL :::7: " + strUrl);
        Response response = null;
        String result = null;
        try {
            response = requestPostFile(host + strUrl, zipFile, folderId);
            result = response.body().string();
        } catch (NullPointerException ex) {
            throw new IOException(ex);
        } catch (IOException ex) {
            throw new IOException(ex);
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (NullPointerException ex) {
                throw new IOException(ex);
            }
        }

        return result;
    }

    public void setConnectionTimeout(double connectionTimeout) {
        // The cast drops the fraction, so 2500.9 becomes 2500 ms, and Java's narrowing rule turns
        // any value above Integer.MAX_VALUE into that maximum.
        this.connectionTimeout = (int)connectionTimeout;
    }

    public void setHost(String host) {
        // Concatenated with no separator added, so a host without a trailing slash needs paths
        // that begin with one.
        this.host = host;
    }

    public void setSoTimeout(double soTimeout) {
        // Same truncating conversion as setConnectionTimeout; only requestGet uses the result.
        this.soTimeout = (int)soTimeout;
    }
}
