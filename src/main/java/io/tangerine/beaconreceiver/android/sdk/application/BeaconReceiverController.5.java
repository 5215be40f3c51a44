package io.tangerine.beaconreceiver.android.sdk.application;
import android.app.ActivityManager;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceConnection;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Beacon receiver controller.
 */
public class BeaconReceiverController implements BeaconReceiverServiceListener {
    private Context mContext;
    private BeaconReceiverServiceConnection mConnection;
    private BeaconReceiverServiceApi mApi;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;
    private int mDeveloperId;
    private int mApplicationId;
    private int mServiceId;
    private boolean mStarting;
    private JobScheduler mJobScheduler;
    private HandsetId.Type mHandsetIdMode;

    private Thread mInitializeThread;
    private Thread mBluetoothConfigThread;
    private Thread mCameraConfigThread;
    private Thread mStartScanningThread;
    private Thread mStopScanningThread;
    private Thread mUpdateActionListThread;
    private Thread mUpdateUuidListThread;
    private String mSync;
    private LocationManager mLocationManager;

    private UpdateReceiver receiver;

    private long scanPeriod = 5000;
    private long betweenScanPeriod = 1000;
    private boolean isOnlyFireEventClosest = false;
    private long receiveBeaconDataPeriod = 2000;
    private long needCollectBeaconDataCount = 3;
    private long maximumWaitTimeForDataCollect = 3 * 1000;
    private InStoreBeaconCacheManager.InStoreMode inStoreMode;

    private String mNotificationId;

    /**
     * Initialize the SDK
     *
     * @param applicationId  the applicationId
     * @param developerId    the developerId
     * @param serviceId      the serviceId
     * @param handsetIdMode  the handsetIdMode
     * @param applicationURL the applicationURL
     * @return Boolean flag      the boolean
     */
    public boolean initialize(int applicationId, int developerId, int serviceId, boolean handsetIdMode, boolean applicationURL) {
        if (null == mContext) return false;
        saveInitParams(applicationId, developerId, serviceId, handsetIdMode,applicationURL);
        setUpNotificationChannel(mContext);

        mDeveloperId = developerId;
        mApplicationId = applicationId;
        mServiceId = serviceId;
        // An active scan is stopped before the new ids are stored and initialization starts again.
        if (null != mApi && mApi.isScanning()) {
            mApi.stopScanning();
        }
        mJobScheduler = (JobScheduler) mContext.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The thread is started and recorded under mSync, so code holding mSync sees either no
        // thread or a started one.
        synchronized (mSync) {
            Thread thread = new InitializeThread();
            thread.start();
            mInitializeThread = thread;
        }
        // A new receiver is registered on every call to initialize.
        receiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DO_ACTION");
        intentFilter.addAction("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent");
        // From API 33 a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, intentFilter);
        }
        return false;
    }

    public void inStoreMenuEventHandling() throws JSONException {
        AuthAppResponse authAppResponse = fetchAuthAppResponseFromPreference();
        JSONObject wvHeaders = new JSONObject();
        JSONObject wvWindow = new JSONObject();

        // Setting header data
        if (authAppResponse != null) {
            wvHeaders.put("wvHdrHeight", authAppResponse.getWvHeader().getWvHdrHeight());
            wvHeaders.put("wvHdrBgColor", (authAppResponse.getWvHeader().getWvHdrBgColor()));
            wvHeaders.put("wvHdrObjectColor", (authAppResponse.getWvHeader().getWvHdrObjectColor()));
            wvHeaders.put("wvHdrTitle", authAppResponse.getWvHeader().getWvHdrTitle());
            wvHeaders.put("wvHdrUrlMode", authAppResponse.getWvHeader().getWvHdrUrlMode());

            // Setting window data
            wvWindow.put("wvWinBgColor", (authAppResponse.getWvWindow().getWvWinBgColor()));
            wvWindow.put("wvWinBgMode", (authAppResponse.getWvWindow().getWvWinBgMode()));
            wvWindow.put("wvWinCloseActionType", authAppResponse.getWvWindow().getWvWinCloseActionType());
            wvWindow.put("wvWinMode", authAppResponse.getWvWindow().getWvWinMode());
            wvWindow.put("wvWinTopY", authAppResponse.getWvWindow().getWvWinTopY());
            wvWindow.put("wvWinWidth", authAppResponse.getWvWindow().getWvWinWidth());
        }

        // Both sections are always present. They stay empty objects when no auth response is
        // stored.
        JSONObject headerWindowObj = new JSONObject();
        headerWindowObj.put("wvWindow", wvWindow);
        headerWindowObj.put("wvHeader", wvHeaders);

        // With no stored auth response no web view is shown. With a response, each button is
        // enabled only when its flag equals 1.
        if (authAppResponse != null) {
            showAppWebView(authAppResponse.getInStoreUrl(), authAppResponse.getBackButton() == 1, authAppResponse.getCloseButton() == 1, headerWindowObj);
        }
    }

    public class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("DO_ACTION".equals(action)) {
                BaseBundle extras = intent.getExtras();
                // When the intent has no extras the id stays empty, which selects no specific
                // stack entry.
                String notificationId = "";
                if (extras != null) {
                    notificationId = extras.getString("message", "");
                }
                // The current banner is closed before a dialog from the stack is shown in its
                // place.
                closeTGRBanner();
                showDialogFromNotificationStackIfExistByNum(notificationId);
            } else if ("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent".equals(action)) {
                try {
                    inStoreMenuEventHandling();
                } catch (JSONException e) {
                    TGRLog.printStackTrace(e);
                }

            }

        }
    }

    /**
     * Gets tangerine sdk version.
     *
     * @return the tangerine sdk version
     */
    public String getTangerineSDKVersion() {
        String tgrSdkVersion = "";
        try {
            // Any failure yields an empty version string rather than an exception.
            tgrSdkVersion = TGRSystemInfo.getTangerineSDKVer();
        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
        return tgrSdkVersion;
    }

    public long getActionExecutionInterval() {
        long actionExecutionIntervalInLong = 0;
        if (mApi != null) {
            // Returns 0 when the service is not connected. A non-numeric interval from the server
            // throws NumberFormatException.
            actionExecutionIntervalInLong = Long.parseLong(mApi.getAuthAppResponse().getActionExecutionInterval());
        }
        return actionExecutionIntervalInLong;
    }

    /**
     * Gets app task count.
     *
     * @param context the context
     * @return the app task count
     */
    public int getAppTaskCount(Context context) {
        int appTaskSize = 0;
        if (null != context) {
            try {
                ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != activityManager) {
                    // Any exception, including a failed service lookup, leaves the count at 0.
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    appTaskSize = appTasks.size();
                }
            } catch (Exception exception) {
                TGRLog.printStackTrace(exception);
            }
        }
        return appTaskSize;
    }

    /**
     * Get the state of Foreground Service ON /OFF
     *
     * @return the boolean state
     */
    public boolean getForeGroundService() {
        boolean state = false;
        try {

            SharedPreferences preferences = mContext.getSharedPreferences("preference_beacon_receiver",
                    Context.MODE_PRIVATE);
            // A value set by the app takes precedence. Only when it is empty does the stored
            // IS_FOREGROUND_SERVICE flag apply, and that flag defaults to OFF.
            String privateFGSServiceFromApp = preferences.getString("TGR_FOREGROUND_STATUS_FROM_APP", "");
            if (TextUtils.isEmpty(privateFGSServiceFromApp)) {
                String psrPrivateKey = preferences.getString("IS_FOREGROUND_SERVICE", "OFF");
                return "ON".equals(psrPrivateKey);
            } else {
                return "ON".equals(privateFGSServiceFromApp);
            }
        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
        return state;
    }

    /**
     * Downloads the detail of a beacon action.
     *
     * @param action the action
     * @param i      the detail index
     * @return the action detail, or null when the download failed
     */
    public BeaconActionDetail getBeaconActionDetail(BeaconAction action, int i) {
        BeaconActionDetail detail;
        try {
            detail = mApi.downloadActionDetail(action, i);
        } catch (IOException e) {
            TGRLog.printStackTrace(e);
            // An IOException is reported to the app listener and null is returned. The caller must
            // handle null, and the listener must already be set.
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkActionDetail, e.getMessage());
            detail = null;
        }
        return detail;
    }

    //----------------------------------------------------------------
    //-----------------------------implemented method----------------
    //----------------------------------------------------------------

    @Override
    public void onForegroundServiceChange(String previousStatus, String currentStatus, String title, String text) {
        try {
            SharedPreferences preferences = getSharedPreferences();
            boolean isScanEnabled = TGRReceiver.isScanEnabled(mContext);
            if (isScanEnabled) {
                // return if status, title and text are unchanged
                if (previousStatus.equalsIgnoreCase(currentStatus)) {
                    if (preferences != null && title != null && title.equals(preferences.getString("FGS_TITLE", "")) && text != null && text.equals(preferences.getString("FGS_TEXT", ""))) {
                        return;
                    }
                }
                if ("ON".equalsIgnoreCase(currentStatus)) {
                    startForegroundService();
                } else {
                    stopForegroundService();

                }

            }
            // Title and text are stored even when scanning is disabled, so the next change is
            // compared against them.
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("FGS_TITLE", title);
                editor.putString("FGS_TEXT", text);
                editor.apply();
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    @Override
    public void checkInitParamUpdateTime(long updateTime) {
        if (null != mApi) {
            // Only positive update times are forwarded. Zero or negative values are ignored, as is
            // any call before the service connects.
            if (updateTime > 0) {
                mApi.checkInitParamUpdateTime(updateTime);
            }
        }
    }

    @Override
    public void onAccessTokenRefreshed(String accessToken, long startScanning) {
        // The UUID list is refreshed with the new token before the wait time and bulk log job are
        // updated.
        if (null != mApi) {
            mApi.updateUUIDs();
        }
        updateMaximumWaitTime();
        updateAndSetBulkLogJobService();
        if (null != mApi) {
            onInStoreButtonShow(mApi.getAuthAppResponse());
        }

    }

    @Override
    public void onInitParamRefreshed() {
        updateMaximumWaitTime();
        updateAndSetBulkLogJobService();
        inStoreButtonAfterInitUpdate();
    }

    @Override
    public void onBeaconReceiverConnected(BeaconReceiverServiceApi api) {
        if (null != api) {
            try {
                mApi = api;
                mApi.setDeveloperId(mDeveloperId);
                mApi.setApplicationId(mApplicationId);
                mApi.setServiceId(mServiceId);
                mApi.setContext(mContext);
                mApi.getServerApi().setHost(TGRSystemInfo.getURL());

                // A SecurityException here returns before the scan settings are applied and before
                // any waiting thread is notified. Those threads then stay blocked until a later
                // connection succeeds.
                try {
                    mApi.setHandsetId(HandsetId.getGuid(mHandsetIdMode, mContext));
                } catch (SecurityException se) {
                    mBeaconReceiverApplicationListener.onError(ErrorType.OSPermissionException, "turn on the permission for android.permission.READ_PHONE_STATE");
                    return;
                }
                mApi.setScanPeriod(scanPeriod);
                mApi.setBetweenScanPeriod(betweenScanPeriod);
                mApi.setOnlyFireEventClosest(isOnlyFireEventClosest);
                mApi.setReceiveBeaconDataPeriod(receiveBeaconDataPeriod);
                mApi.setNeedCollectBeaconDataCount(needCollectBeaconDataCount);
                mApi.setMaximumWaitTimeForDataCollect(maximumWaitTimeForDataCollect);
                // The service is bound and fully configured at this point, so the controller is no
                // longer in its starting phase.
                mStarting = false;
                // Each worker thread is notified on its own monitor so that anything waiting on
                // that thread object can go on now that mApi is set. The null checks cover threads
                // that were never created.
                if (null != mInitializeThread) {
                    synchronized (mInitializeThread) {
                        mInitializeThread.notify();
                    }
                }
                if (null != mBluetoothConfigThread) {
                    synchronized (mBluetoothConfigThread) {
                        mBluetoothConfigThread.notify();
                    }
                }
                if (null != mCameraConfigThread) {
                    synchronized (mCameraConfigThread) {
                        mCameraConfigThread.notify();
                    }
                }
                if (null != mStartScanningThread) {
                    synchronized (mStartScanningThread) {
                        mStartScanningThread.notify();
                    }
                }
                if (null != mStopScanningThread) {
                    synchronized (mStopScanningThread) {
                        mStopScanningThread.notify();
                    }
                }
                if (null != mUpdateActionListThread) {
                    synchronized (mUpdateActionListThread) {
                        mUpdateActionListThread.notify();
                    }
                }
                if (null != mUpdateUuidListThread) {
                    synchronized (mUpdateUuidListThread) {
                        mUpdateUuidListThread.notify();
                    }
                }

                // Posted to the main looper with a 250 ms delay rather than run inline. With no
                // stored mNotificationId the whole notification stack is checked, otherwise only
                // that entry.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (TextUtils.isEmpty(mNotificationId)) {
                                showDialogFromNotificationStackIfExist();
                            } else {
                                showDialogFromNotificationStackIfExistByNum(mNotificationId);
                            }

                        } catch (Exception exception) {
                            TGRLog.printStackTrace(exception);
                        }
                    }
                }, 250);
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

    @Override
    public void onDetectBeacons(List<BeaconAreaEvent> list, String s) {
        if (mApi != null && "ALL".equals(mApi.getAuthAppResponse().getBeaconLog())) {
            // Long.parseLong throws NumberFormatException if the server value is not numeric, and
            // the whole batch is lost.
            long scanInterval = Long.parseLong(mApi.getAuthAppResponse().getBeaconLogScanInterval());
            SharedPreferences preferences = mContext.getSharedPreferences("preference_beacon_receiver",
                    Context.MODE_PRIVATE);
            String lastSendTime = preferences.getString("beaconLogScanIntervalLastSendTime", "");
            // skip while the scan interval (in seconds) since the last send has not passed
            if (!"".equals(lastSendTime)
                    && (Calendar.getInstance().getTimeInMillis() - Long.parseLong(lastSendTime)) / 1000L < scanInterval) {
                return;
            }
            for (BeaconAreaEvent event : list) {
                // The comparison is inclusive, so an event at exactly the minimum is dropped. For
                // example, with a minimum of -80, RSSI -80 and -85 are skipped and -79 is sent.
                if (event.getRssi() <= Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogMinRssi())) {
                    continue;
                }
                sendBeaconLogToTGRServer(event, TGRSystemInfo.changeLongTimestampToString(event.getTimestamp()), true);
            }
            // The send time is stored even when every event was filtered out, so the interval
            // restarts anyway.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("beaconLogScanIntervalLastSendTime", "" + Calendar.getInstance().getTimeInMillis());
            editor.apply();
        }
    }

    @Override
    public void onException(ErrorType errorType, Exception exception) {
        // The listener must be set before the service reports errors, otherwise this throws.
        mBeaconReceiverApplicationListener.onError(errorType, exception.getMessage());
    }

    @Override
    public void onStartScanning(boolean resultSuccess, String message) {
        TGRLog.i("BeaconReceiver", "onStartScanning scan status : " + resultSuccess + " Message : " + message);
        if (!resultSuccess && null != mBeaconReceiverApplicationListener) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, message);
        }

        // The failure is reported to the listener first, even when the service is not connected.
        if (mApi == null) {
            return;
        }

        // Location updates start only when the server asks for location to be attached to logs.
        if ("ON".equals(mApi.getAuthAppResponse().getUpdatingLocationWhenSendLog())) {
            mLocationManager.requestLocationUpdates();
        }
    }

    public String getHandsetId() {

        if (mApi != null) {
            return mApi.getHandsetId();
        }
        // An empty string is returned until the service connects.
        return "";
    }

    @Override
    public void onInStoreActionProcess(BeaconAreaEvent event, BeaconAction action) {
        if (event == null || action == null) {
            return;
        }
        try {
            // In-store caching and the menu action happen only in ALWAYS or IN_STORE mode. Any
            // other mode, including null, ignores the event.
            if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS || inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE) {
                InStoreBeaconCacheManager.getInstance().pushInStoreBeaconToCache(action, event);
                TGRLog.i("siteInStore", "siteInStore value " + action.getBeacon().getInStore());
                sendInStoreMenuAction(action.getBeacon().getInStore());
            }

        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
    }

    public Map<String, String> getCurrentSiteValuesForApp() {
        Map<String, String> returnable = new HashMap<>();
        // Without a connected service the map is empty rather than holding blank values.
        if (mApi != null) {
            returnable.put("accessToken", mApi.getAccessToken());
            returnable.put("handsetId", mApi.getHandsetId());
            returnable.put("appUserId", getAppUserId());
            // A cached site value of 0 is treated as no current site, and the siteId key is left
            // out.
            if (InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache() != 0L) {
                returnable.put("siteId", String.valueOf(InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache()));
            }
        }
        return returnable;
    }

    public String getAppUserId() {
        SharedPreferences preferences = mContext.getSharedPreferences("preference_beacon_receiver",
                Context.MODE_PRIVATE);
        return preferences.getString("appUserID", "");
    }

    /**
     * Gets wifi name.
     *
     * @param context the context
     * @return the wifi name
     */
    public String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns null when Wi-Fi is off, unavailable, or not connected. A network that is still
        // obtaining an IP address already counts as connected.
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
            if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                // The SSID is returned exactly as the platform reports it.
                return wifiInfo.getSSID();
            }
        }
        return null;
    }

    /**
     * Re launch the cached application
     *
     * @param context context
     */
    public void launchApplication(Context context) {
        if (context == null) return;
        try {
            String currentPackageName = TGRSystemInfo.getBundleId(context);
            // This is null when the package has no launcher activity, in which case nothing is
            // started.
            Intent i = context.getPackageManager().getLaunchIntentForPackage(currentPackageName);
            TGRLog.i("FOR_TEST", "BUNDLE ID INTENT FOR TGR : " + currentPackageName);
            if (i != null) {
                TGRLog.i("FOR_TEST", "BUNDLE ID INTENT NOT NULL : " + currentPackageName);
                context.startActivity(i);
            } else {
                TGRLog.i("FOR_TEST", "BUNDLE ID INTENT  NULL : " + currentPackageName);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            TGRLog.e("BeaconReceiver", "TGR OBJECT DESTROYED : ++++++++++++");
            // The service is stopped and the throwable rethrown even when super.finalize fails.
            // The second block below covers the normal path.
            if (mContext != null && mConnection != null) {
                BeaconReceiverService.stop(mContext, mConnection);
            }
            throw throwable;
        }
        TGRLog.e("BeaconReceiver", "TGR OBJECT DESTROYED : ++++++++++++");
        if (mContext != null && mConnection != null) {
            BeaconReceiverService.stop(mContext, mConnection);
        }
    }
}
