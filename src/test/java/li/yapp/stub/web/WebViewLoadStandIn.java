/*
 * A stand-in for the device's web engine (Chromium, which Robolectric does not have).
 */
package li.yapp.stub.web;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * A page that a
 * web view loads is fetched over HTTP (GET, with the given headers and the view's user agent) on a
 * thread of its own, and the view's client hears what a device's engine reports: the page started,
 * a network error (onReceivedError) when the host cannot be reached, and the page finished. It draws
 * nothing. Robolectric's own web view shadow (which fetches nothing) stays the default; a test that
 * needs the pages loaded turns this one on with {@code @Config(shadows = WebViewLoadStandIn.class)}.
 */
@Implements(WebView.class)
public class WebViewLoadStandIn extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) return;
        Map<String, String> headers = additionalHttpHeaders == null ? Collections.emptyMap() : new HashMap<>(additionalHttpHeaders);
        String userAgent = view.getSettings().getUserAgentString();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> client().onPageStarted(view, url, null));
        new Thread(() -> {
            IOException failure = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                for (Map.Entry<String, String> h : headers.entrySet()) connection.setRequestProperty(h.getKey(), h.getValue());
                int status = connection.getResponseCode();
                try (InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (body != null) body.readAllBytes();
                }
            } catch (IOException e) {
                failure = e;
            }
            IOException error = failure;
            main.post(() -> {
                if (error != null) {
                    client().onReceivedError(view, request(uri, headers), new NetworkError(error));
                }
                // A device's engine finishes the page after an error too.
                client().onPageFinished(view, url);
            });
        }, "web-view-load").start();
    }

    private WebViewClient client() {
        WebViewClient client = getWebViewClient();
        return client != null ? client : new WebViewClient();
    }

    /** The main-frame GET of [uri], as the engine hands it to the client. */
    private static WebResourceRequest request(Uri uri, Map<String, String> headers) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return headers; }
        };
    }

    /** A host that cannot be reached (the engine's ERROR_CONNECT). */
    private static final class NetworkError extends WebResourceError {
        private final IOException cause;

        NetworkError(IOException cause) {
            this.cause = cause;
        }

        @Override
        public int getErrorCode() {
            return WebViewClient.ERROR_CONNECT;
        }

        @Override
        public CharSequence getDescription() {
            return String.valueOf(cause.getMessage());
        }
    }
}
