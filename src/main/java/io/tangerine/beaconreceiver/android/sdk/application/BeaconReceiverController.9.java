package io.tangerine.beaconreceiver.android.sdk.application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.AuthTokenUpdateListener;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class BeaconReceiverController implements BeaconReceiverServiceListener {

    private BeaconReceiverServiceApi mApi;
    private Context mContext;
    private boolean isDebugEnable = false;
    private BeaconActionDetail mActionDetail;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;
    private boolean mStarting;
    private long inStoreTimerInterval;
    private long inStoreOutTimeout;
    private InStoreBeaconCacheManager.InStoreRangeLevel inStoreRangeLevel;
    private InStoreBeaconCacheManager.InStoreMode inStoreMode;
    public class AndroidBarcodeJSBridge {
        public Context mContext;

        public AndroidBarcodeJSBridge(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void startBarcodeScan() {
            scanBarcode(false, false, null);
        }

        @JavascriptInterface
        public void stopBarcodeScan() {

        }

        @JavascriptInterface
        public void getCurrentSite() {
            BeaconReceiverController.this.getCurrentSiteValues();
        }
    }

    public class GetVideoTask extends AsyncTask<Void, Void, String> {

        public String fileURL;

        public GetVideoTask(String url) {
            this.fileURL = url;
        }

        @Override
        public String doInBackground(Void... arg0) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(fileURL);
                String fileName = mActionDetail.getActionId()+".mp4";
                String saveFilePath = mContext.getFilesDir().getPath()+"/" + fileName;

                File existFile = new File(saveFilePath);

                // The cached file is reused only when it exists and getIsHashChange() returns
                // exactly "false". Any other value downloads it again and overwrites the same
                // <actionId>.mp4 name.
                if (existFile.exists() && mActionDetail.getIsHashChange().equals("false")) {
                    return saveFilePath;
                }

                // The cast means only https URLs work here. A plain http URL throws
                // ClassCastException, which the IOException handler does not catch.
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.connect();

                // expect HTTP 200 OK
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // An empty string is the failure result. It still reaches showTGRDialog
                    // through onPostExecute, so the dialog receives "" instead of a path.
                    return "";
                }

                InputStream inputStream = urlConnection.getInputStream();
                DataInputStream dataInputStream = new DataInputStream(inputStream);

                // openFileOutput writes into getFilesDir(), so this is the same file that
                // saveFilePath names and that the cache check above tests.
                FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
                byte[] buffer = new byte[4096];
                int length;

                while ((length = dataInputStream.read(buffer)) != -1) {
                    dataOutputStream.write(buffer, 0 , length);
                }

                dataInputStream.close();
                fileOutputStream.close();

                dataInputStream.close();
                inputStream.close();

                return saveFilePath;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // This is reached only after an IOException. On that path the streams opened above are
            // not closed here.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            showTGRDialog(result, null);
        }
    }

    public class GetContentImageTask extends AsyncTask<Void, Void, Bitmap> {

        public String fileURL;
        public String banner;

        public GetContentImageTask(String url, String banner) {
            this.fileURL = url;
            this.banner = banner;
        }

        @Override
        public Bitmap doInBackground(Void... arg0) {
            try {
                String fileName = mActionDetail.getActionId()+".png";
                String filePath = mContext.getFilesDir().getPath()+"/" + fileName;
                File existFile = new File(filePath);

                // A cached PNG is used only when the hash flag is non-null and exactly "false". A
                // null flag falls through to a fresh download instead of failing.
                if (existFile.exists()) {
                    String isHashChange = mActionDetail.getIsHashChange();
                    if (isHashChange != null && isHashChange.equals("false")) {
                        return BitmapFactory.decodeFile(filePath);
                    }
                }

                URL url = new URL(fileURL);
                // This open uses the URL's own scheme without a cast, so it accepts both http and
                // https content URLs.
                InputStream inputStream = url.openConnection().getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // A stream that cannot be decoded gives null. In that case nothing is cached and
                // no dialog is shown.
                if (bmp == null) {
                    return null;
                }

                FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();

                return bmp;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {

            // A null bitmap skips the dialog, but the background notification below still runs for
            // it.
            if (result != null) {
                if (this.banner == null) {
                    showTGRDialog(null, result);
                } else {
                    // A non-null banner selects the banner dialog, and the banner string is passed
                    // through unchanged.
                    showTGRDialogBanner(this.banner, result);
                }
            }

            if (!isMe(mContext)) {
                showBackgroundNotify();
            }
        }
    }

    public class GetImageTask extends AsyncTask<Void, Void, Bitmap> {

        public String[] site;

        public GetImageTask(String location) {
            // The location is expected as "lat:lng". With fewer than two parts, site[1] throws
            // ArrayIndexOutOfBoundsException in doInBackground, which the IOException handler does
            // not catch.
            this.site = location.split(":");
        }

        @Override
        public Bitmap doInBackground(Void... arg0) {
            try {
                String fileName = mActionDetail.getActionId()+".png";
                String filePath = mContext.getFilesDir().getPath()+"/" + fileName;
                File existFile = new File(filePath);

                // Unlike the content image task, this dereferences getIsHashChange() with no null
                // check.
                if (existFile.exists() && mActionDetail.getIsHashChange().equals("false")) {
                    return BitmapFactory.decodeFile(filePath);
                }

                // The map image is always 400x225 at zoom 18, centred on the two location parts.
                // For example, "35.6:139.7" gives center=35.6,139.7.
                URL url = new URL("http://maps.google.com/maps/api/staticmap?center=" + this.site[0] + "," + this.site[1] + "&zoom=18&size=400x225&sensor=false");
                InputStream inputStream = url.openConnection().getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                if (bmp == null) {
                    return null;
                }

                FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();

                return bmp;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            if (result != null) {
                showTGRDialog(null, result);

                // Here the notification is shown only when a bitmap was produced. This differs
                // from GetContentImageTask, which shows it regardless.
                if (!isMe(mContext)) {
                    showBackgroundNotify();
                }
            }
        }
    }

    public class AdIdTask extends AsyncTask<Void, Void, String> {
        private Context mActivity;

        public AdIdTask (Context context){
            mActivity = context;
        }

        @Override
        public String doInBackground(Void... voids) {
            String adIdStr = "";
            try {
                // When Play Services or IO fails, adIdStr stays "". That empty value is still
                // stored and sent in onPostExecute.
                adIdStr = AdvertisingIdClient.b(mActivity).a;
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                // the advertising id stays empty when it cannot be read
            }

            return adIdStr;
        }

        @Override
        public void onPostExecute(String s) {
            SharedPreferences tgrPreference = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tgrPreference.edit();
            // The ADID is written before sendUserInfoApp runs, so the stored value matches the
            // value sent even when it is empty.
            editor.putString("ADID", s);
            editor.apply();
            sendUserInfoApp(s);
        }
    }

    public class InitializeThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            try {
                // The wait happens only when mStarting is true, and it is capped at 3000 ms. A
                // notify on this thread object may end it sooner; otherwise the run goes on after
                // the timeout.
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    SharedPreferences preferenceSetting = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
                    String firstInstallFlag = preferenceSetting.getString("TGR_INSTALL_FLAG","");
                    // An empty flag marks the first run. Any stored value, whatever its contents,
                    // counts as installed.
                    if ("".equals(firstInstallFlag)) {
                        if (!isNetworkAvailable()) {
                            // The return sits inside the listener check. With no listener and no
                            // network, the install log is still attempted.
                            if (mBeaconReceiverApplicationListener != null) {
                                mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Network is not available.");
                                return;
                            }
                        }

                        try {
                            JSONObject logData = new JSONObject();
                            logData.put("eventID", "INSTALL");
                            // Only the success callback sets TGR_INSTALL_FLAG, so a failed INSTALL
                            // log leaves the flag empty and the install path runs again on the
                            // next start.
                            mApi.saveApplicationLogInDB(logData.toString(), 0.0, 0.0, new AuthTokenUpdateListener() {
                                @Override
                                public void onAccessTokenRefreshed(String authToken, long expirationTime) {
                                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("TGR_INSTALL_FLAG", "just_a_place_holder");
                                    editor.apply();
                                    checkAndSendUserInfo(sharedPreferences);
                                    sendApplicationBulkLog();
                                }

                                @Override
                                public void onError(ErrorType errorType, String s) {
                                    if (mBeaconReceiverApplicationListener != null) {
                                        mBeaconReceiverApplicationListener.onError(errorType, s);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                            // This branch handles runs after install: it clears the cache, then
                            // restores the saved auth response before it schedules log uploads.
                            clearCache();

                            //fetch AppAuthResponse from the SharedPreference
                            AuthAppResponse authAppResponse = fetchAuthAppResponseFromPreference();
                            if (authAppResponse != null) {
                                mApi.setAuthResponse(authAppResponse);
                                // The API timeouts are taken from the saved auth response before
                                // any later call uses mApi.
                                mApi.setApiTimeOut(authAppResponse);
                                inStoreTimerInterval = authAppResponse.getInStoreTimerInterval();
                                inStoreOutTimeout = authAppResponse.getInStoreOutTimeout();
                                inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.getInStoreRangeLevel(authAppResponse.getInStoreRangeLevel());
                                inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authAppResponse.getInStoreMode());
                                // This runs only after the in-store values above are set, since it
                                // is called once they are updated.
                                updateMaximumWaitTime();
                            }
                            checkAndSendUserInfo(preferenceSetting);

                            // After all done, we will check if it is the time to send the beacon log...
                            int beaconLogBulkIntervalInSec = 60 * 60; //default 1 hr
                            if (mApi.getAuthAppResponse() != null && !TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval())) {
                                try {
                                    beaconLogBulkIntervalInSec = Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval());
                                } catch (NumberFormatException nfe) {
                                    TGRLog.printStackTrace(nfe);
                                }
                            }

                            scheduleLogUploadJob(beaconLogBulkIntervalInSec);

                            // The bulk log is sent at once only when needToSendBulkLog reports it
                            // due for this interval. The job scheduled above covers later uploads.
                            if (needToSendBulkLog(beaconLogBulkIntervalInSec)) {
                                sendBeaconActionBulkLog();
                            }
                    }
                }

                // The saved auth response is read again here because this part runs on every path,
                // including the first-install path, which never loaded it.
                AuthAppResponse authAppResponse = fetchAuthAppResponseFromPreference();
                // The in-store settings are reloaded only when the values look unset, that is, an
                // UNKNOWN range level or an OFF mode. This keeps values the else branch already
                // set.
                if ((inStoreRangeLevel == InStoreBeaconCacheManager.InStoreRangeLevel.UNKNOWN || inStoreMode == InStoreBeaconCacheManager.InStoreMode.OFF) && authAppResponse != null) {
                    inStoreTimerInterval = authAppResponse.getInStoreTimerInterval();
                    inStoreOutTimeout = authAppResponse.getInStoreOutTimeout();
                    inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.getInStoreRangeLevel(authAppResponse.getInStoreRangeLevel());
                    inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authAppResponse.getInStoreMode());
                }
                // The cache starts only for ALWAYS or IN_STORE mode. A null mode, when no auth
                // response has been saved, takes the else branch.
                if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS || inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE) {
                    InStoreBeaconCacheManager.getInstance().initializeCache(mContext, inStoreTimerInterval, inStoreOutTimeout, inStoreRangeLevel, inStoreMode);
                    TGRLog.i("BeaconReceiverController", " Initializing InStoreBeaconCache with 'inStoreMode' : " + inStoreMode + ", 'inStoreTimerInterval' : " + inStoreTimerInterval + ", 'inStoreOutTimeout' : " + inStoreOutTimeout + ", 'inStoreRangeLevel' : " + inStoreRangeLevel.getValue());
                } else {
                    TGRLog.i("BeaconReceiverController", " InStoreBeaconCache is not initialized");
                }
                if (authAppResponse != null) {
                    onInStoreButtonShow(authAppResponse);
                }
            }  catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
}
