/*
 * Sends one HTTP request on an AsyncTask background thread and passes the response body,
 * re-serialized as JSON text, to a callback on the UI thread. Callers set the method and an
 * optional JSON body with setParameter and a CallBackTask with setOnCallBack, then call execute
 * with the URL. Every failure path ends with null being passed to the callback.
 */
package io.tangerine.beaconreceiver.android.sdk;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TGRUrlConnection extends AsyncTask<URL, Void, String> {
    private String params, method;
    private CallBackTask callbacktask;

    /**
     * Lines are joined with no separator, so a body "a\nb" comes back as "ab". The stream is
     * closed here, and a close failure is only printed.
     */
    public String readInputStream(InputStream data) throws IOException,
            UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new InputStreamReader(data,
                "UTF-8"));
        String line = null;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        try {
            data.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The default CallBack does nothing, so a caller must override it to receive the result.
     */
    public static class CallBackTask {

        public void CallBack(String result) {

        }
    }

    public void setOnCallBack(CallBackTask _cb) {
        callbacktask = _cb;
    }

    /**
     * A null or empty body means no Content-Type header is added and nothing is written.
     */
    public void setParameter(String _params, String _method) {
        this.params = _params;
        this.method = _method;
    }

    @Override
    public String doInBackground(URL... params) {
        // Only the first URL passed to execute is used.
        URL url = params[0];
        JSONObject json = new JSONObject();
        HttpURLConnection connection=null;
        try {
            try {
                connection = (HttpURLConnection) url.openConnection();
                // Only the connect phase is bounded, at 30000 ms.
                connection.setConnectTimeout(30000);
                connection.setRequestMethod(method);
                connection.setRequestProperty("User-Agent", "Android");
                connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());

                if (!(this.params == null || this.params.equals(""))) {
                    connection.addRequestProperty("Content-Type",
                            "application/json; charset=utf-8");
                }

                connection.connect();

                if (!(this.params == null || this.params.equals(""))) {
                    OutputStream out = connection.getOutputStream();
                    PrintStream print = new PrintStream(
                            connection.getOutputStream());
                    print.print(this.params);
                    print.close();
                    out.close();
                }

                // HttpURLConnection throws IOException from getInputStream for error statuses (400
                // and up), so those reach the catch below and return null.
                connection.getResponseCode();
                InputStream data;

                data = connection.getInputStream();
                String response = readInputStream(data);
                // The body must be a JSON object; an array or plain text throws JSONException and
                // yields null.
                json = new JSONObject(response);
                return json.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (ProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            // Runs on both the success return and the fall-through to null.
            if (connection != null) connection.disconnect();
        }

        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so the callback can touch views.
        callbacktask.CallBack(result);
    }
}
