package io.tangerine.beaconreceiver.android.sdk.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import androidx.core.content.ContextCompat;

import io.tangerine.beaconreceiver.android.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.db.StoreEventData;
import io.tangerine.beaconreceiver.android.sdk.db.TGRDatabaseHelper;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BeaconReceiverController implements BeaconReceiverServiceListener {
    private static int		notifyIcon;                                              // API通知のアイコンセッティング
    private        int      iconInt                                 = 0;             // API通知のアイコンセッティング

    private Context mContext = null;
    private BeaconReceiverServiceApi mApi;
    private JobScheduler mJobScheduler;
    private InStoreBeaconCacheManager.InStoreMode inStoreMode;
    private InStoreBeaconCacheManager.InStoreRangeLevel inStoreRangeLevel;

    private boolean isShowingBanner = false;

    private WebView myWebView = null;

    private long inStoreTimerInterval;
    private long inStoreOutTimeout;
    private boolean isDebugEnable;

    private void initTGRBannerRoot() {
        isShowingBanner = true;
    }
    private String ipAddress() {

        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null)
        {
            return null;
        }

        String valueToReturn = "";

        try
        {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipAddress = Integer.reverseBytes(ipAddress);
            }
            valueToReturn = InetAddress.getByAddress(BigInteger.valueOf(ipAddress).toByteArray()).getHostAddress();
        } catch (Exception e)
        {

        }

        return valueToReturn;
    }

    private void inStoreButtonAfterInitUpdate ()
    {

        AuthAppResponse authApiObj = null;

        if (mApi != null)
        {
            authApiObj = mApi.getAuthAppResponse();
        }

        if (authApiObj != null)
        {
            inStoreTimerInterval = authApiObj.getInStoreTimerInterval();
            inStoreOutTimeout = authApiObj.getInStoreOutTimeout();
            inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.getInStoreRangeLevel(authApiObj.getInStoreRangeLevel());

            inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authApiObj.getInStoreMode());

            if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS
                    | inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE )
            {
                InStoreBeaconCacheManager.getInstance().initializeCache(
                        mContext,
                        inStoreTimerInterval,
                        inStoreOutTimeout,
                        inStoreRangeLevel,
                        inStoreMode
                );

                final StringBuilder msgBuilder =new StringBuilder(" Initializing InStoreBeaconCache with 'inStoreMode' : ");
                msgBuilder.append(inStoreMode);
                msgBuilder.append(", 'inStoreTimerInterval' : ");
                msgBuilder.append(inStoreTimerInterval);
                msgBuilder.append(", 'inStoreOutTimeout' : ");
                msgBuilder.append(inStoreOutTimeout);
                msgBuilder.append(", 'inStoreRangeLevel' : ");
                msgBuilder.append(inStoreRangeLevel.getValue());
                TGRLog.i("BeaconReceiverController",msgBuilder.toString());
            }
            else
            {
                TGRLog.i("BeaconReceiverController"," InStoreBeaconCache is not initialized");
            }
            onInStoreButtonShow(authApiObj);
        }
    }
    private void onInStoreButtonShow (AuthAppResponse authApiObj)
    {
        try
        {
            if (mContext != null) {
                if (authApiObj != null) {
                    inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authApiObj.getInStoreMode());
                    if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS) {

                        Intent intent = new Intent();
                        intent.putExtra("InStoreButtonImage", authApiObj.getInStoreButtonImage());
                        intent.putExtra("inStoreRadarColor", authApiObj.getInStoreRadarColor());
                        intent.putExtra("store_menu_visibility", true);
                        intent.setAction("io.tangerine.beaconreceiver.android.sdk.InStoreMenu");
                        mContext.getApplicationContext().sendBroadcast(intent);
                    } else if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE || inStoreMode == InStoreBeaconCacheManager.InStoreMode.OFF) {

                        Intent intent = new Intent();
                        intent.putExtra("InStoreButtonImage", authApiObj.getInStoreButtonImage());
                        intent.putExtra("inStoreRadarColor", authApiObj.getInStoreRadarColor());
                        intent.putExtra("store_menu_visibility", false);
                        intent.setAction("io.tangerine.beaconreceiver.android.sdk.InStoreMenu");
                        mContext.getApplicationContext().sendBroadcast(intent);
                    }
                }
            }
        }
        catch (Exception e)
        {
            TGRLog.printStackTrace(e);
        }
    }

    private String name(BeaconProximity prox) {

        if(prox == null || prox.name() == "NONE") {
            return "UNKNOWN";
        } else {
            return prox.name();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private void saveScanStatus(boolean isScan){
        try {
            SharedPreferences.Editor edit = getEditSharedPreference().edit();
            edit.putBoolean("IS_SCAN_START", isScan);
            edit.apply();
        } catch (Exception e){
            TGRLog.printStackTrace(e);
        }
    }

    public static boolean isMe(Context context) {
        try
        {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                    .getRunningAppProcesses();
            boolean running = false;
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (info.pid == android.os.Process.myPid()) {
                        running = true;
                    }
                }
            }

            TGRLog.i("APP_STATUS", running? "Activity is in Forground":"Activity is in background");

            return running;
        }
        catch (Exception e)
        {
            TGRLog.printStackTrace(e);
            return false;
        }
    }

    public static void moveTaskToFront(Context context) {
        setTopApp(context);
    }

    private boolean isCameraPermissionGranted() {
        try {
            if (ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA") == 0) {
                return true;
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return false;
    }

    private void sendActionLog(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String secondaryText) {
        if (mApi != null && "ON".equals(mApi.getAuthAppResponse().getActionLog())) {
            String tsActionExec = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
            sendActionLogToTGRServer(event, beaconAction, actionDetail,tsActionExec, "", secondaryText);
        }
    }

    private void sendActionLogToTGRServer(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String tsActionExec, String logText, String secondaryText) {
        sendLogToTGRServer(event, beaconAction, actionDetail, tsActionExec, false, logText, secondaryText);
    }

    private void sendBeaconLogToTGRServer(BeaconAreaEvent event, String timestamp, boolean logFlag) {
        sendLogToTGRServer(event, null, null, timestamp, logFlag, "", "");
    }

    private void scheduleLogUploadJob(int frequencyInSecond) {
        try {
            if (mJobScheduler == null)
            {
                return;
            }

            /* Log upload job is scheduled again, so cancel if it's already scheduled */
            int jobTag = TGRLogJobService.getJobTagForApplicationLog();

            TGRLog.i("LogManager", "Cancelling previous job schedule " + jobTag);
            mJobScheduler.cancel(jobTag);

            ComponentName tgrLogJobService = new ComponentName(mContext.getApplicationContext().getPackageName(), TGRLogJobService.class.getName());

            final JobInfo.Builder jobInfoBuilder =
                                    new JobInfo.Builder(jobTag, tgrLogJobService)
                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) /* To ensure it gets scheduled even if network type is any */
                                    .setBackoffCriteria(60000, JobInfo.BACKOFF_POLICY_LINEAR); /* To ensure it retries using a linear formula if job fails */

            final int millisPerSecond = 1000;
            jobInfoBuilder.setPeriodic(frequencyInSecond * millisPerSecond,JobInfo.getMinFlexMillis());

            TGRLog.i("LogManager", "Scheduling job " + jobTag + " in time window " + frequencyInSecond);

            PersistableBundle extras = new PersistableBundle();
            extras.putLong("SCHEDULE_TIME",  System.currentTimeMillis());
            jobInfoBuilder.setExtras(extras);

            int code = mJobScheduler.schedule(jobInfoBuilder.build());
            TGRLog.i("LogManager", "New job scheduled :: + " + code);

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }

    }

    private void notifyBeaconReceiverApplicationListener(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String tsActionExec) {

        if (iconInt == 0)
        {
            iconInt = R.drawable.ic_launcher_sample;
        }

        if (notifyIcon == 0)
        {
            notifyIcon = R.drawable.ic_launcher_sample;
        }

        if (actionDetail == null)
        {
            return;
        }

        Long actionID = actionDetail.getActionId();
        String title = beaconAction.getName();
        String displayTitle = actionDetail.getDisplayTitle();
        String displayText  = actionDetail.getDisplayText();
        actionDetail.getTriggerTiming().name();
        String actionType   = actionDetail.getActionType().toString();
        String backButton   = actionDetail.getBackButton();

        if(actionDetail.getBackButton() != null) {
            backButton = actionDetail.getBackButton();
        }

        String siteName = beaconAction.getBeacon().getSiteName();
        String siteAddress = beaconAction.getBeacon().getSiteAddress();
        String sectionName = beaconAction.getBeacon().getSectionName();
        String siteGPS = beaconAction.getBeacon().getSiteGPS();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("actionType", actionType);
        params.put("distance", actionDetail.getTriggerDistance().ordinal());
        params.put("beaconID", String.valueOf(event.getBeaconId()));
        params.put("siteGPS", siteGPS);
        params.put("actionID", String.valueOf(actionID));
        params.put("ljActionID", String.valueOf(actionDetail.getLjActionID()));
        params.put("title", title);
        params.put("displayTitle", displayTitle);
        params.put("displayText", displayText);
        params.put("eventId", actionDetail.getEventId());
        params.put("parameter", actionDetail.getParameter());
        params.put("url", actionDetail.getUrl());
        params.put("siteName", siteName);
        params.put("siteAddress", siteAddress);
        params.put("sectionName", sectionName);
        params.put("image", setImage(actionDetail));
        params.put("floorId", beaconAction.getBeacon().getFloorId());
        params.put("siteId", beaconAction.getBeacon().getSiteId());
        params.put("timing", actionDetail.getTriggerTiming().ordinal());
        params.put("backButton", backButton);
        params.put("sound", actionDetail.getSound());
        params.put("tsActionExec", tsActionExec);
        params.put("detailButtonCaption", TextUtils.isEmpty(actionDetail.getDetailButtonCaption()) ? mContext.getString(R.string.str_detail_btn_caption) : actionDetail.getDetailButtonCaption());
        params.put("closeButtonCaption", TextUtils.isEmpty(actionDetail.getCloseButtonCaption()) ? mContext.getString(R.string.str_close_btn_caption) : actionDetail.getCloseButtonCaption());
        params.put("urlSchemeAndroid", actionDetail.getUrlSchemeAndroid());
        if(actionDetail.getActionType() == ActionType.URLScheme || actionDetail.getActionType() == ActionType.LaunchBrowser || actionDetail.getActionType() == ActionType.LaunchOtherAPP || actionDetail.getActionType() == ActionType.LaunchMicroService){

            //Notification stack add
            setNotificationStack(event, actionDetail, beaconAction, params);
            //Need to show notification stack if exist
            showDialogFromNotificationStackIfExist();

        } else{
            showDialogIfNeed(event, actionDetail, beaconAction, params, false);
        }
    }

    private boolean isLocationEnabled(Context context) {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        try {
            if(locationManager != null) {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                network_enabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }

        } catch (Exception ex) {}

        return gps_enabled || network_enabled;
    }

    private String screenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return "("+metrics.widthPixels + ":" +metrics.heightPixels+")";
    }

    private boolean isBluetoothAvailable() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
            return false;
        }
    }

    private boolean isActionCanBeProcessWith(String tsEnableUntil) {
        try{
            if (tsEnableUntil == null)
            {
                return true;
            }
            else if (tsEnableUntil.equals("") )  // no disable time set
            {
                return true;
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Calendar nowTime = Calendar.getInstance();
                nowTime.setTime(dateFormat.parse(TGRSystemInfo.getNowTimesatmpUTC()));

                Calendar disableTime = Calendar.getInstance();
                disableTime.setTime(dateFormat.parse(tsEnableUntil));

                return nowTime.before(disableTime) ? false : true;
            }
        }catch (ParseException e)
        {
            return false;
        }
    }

    private void sendBarcodeToWebView(final String barcode) {
        try {
            if(myWebView != null) {
                // Escape the barcode so it stays a plain JavaScript string literal
                final String escapedBarcode = barcode == null ? null : barcode
                        .replace("\\", "\\\\")
                        .replace("\"", "\\\"")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            myWebView.evaluateJavascript("javascript: barcodeFromSDK(\"" + escapedBarcode + "\")", null);
                        } catch(Exception e){
                            TGRLog.printStackTrace(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void sendCurrentSiteToWebView(final String sites) {
        try {
            if(myWebView != null) {
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            myWebView.evaluateJavascript("javascript: currentSiteFromSDK(" + sites + ")", null);
                        } catch(Exception e){
                            TGRLog.printStackTrace(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void sendInStoreMenuAction(String menuAction)
    {
        AuthAppResponse authApiObj = null;

        try
        {

            if (mApi != null)
            {
                authApiObj = mApi.getAuthAppResponse();
            }

            if (mContext != null && authApiObj != null) {
                if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS
                        && InStoreBeaconCacheManager.getInstance().mInStoreBeaconCacheMap != null) {

                    TGRLog.i("VIEW ENABLE" ,"send InStore MenuAction");

                    Intent intent = new Intent();
                    intent.putExtra("InStoreButtonImage", authApiObj.getInStoreButtonImage());
                    intent.putExtra("inStoreRadarColor", authApiObj.getInStoreRadarColor());
                    intent.putExtra("store_menu_visibility", true);

                    if (menuAction.equals("ON")) {
                        intent.putExtra("store_menu_ripple_visibility", true);
                    }
                    intent.setAction("io.tangerine.beaconreceiver.android.sdk.InStoreMenu");
                    mContext.getApplicationContext().sendBroadcast(intent);
                } else if (menuAction.equals("ON") && (inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE
                        && InStoreBeaconCacheManager.getInstance().mInStoreBeaconCacheMap != null)) {
                    TGRLog.i("VIEW ENABLE" ,"send InStore MenuAction");
                    Intent intent = new Intent();
                    intent.putExtra("InStoreButtonImage", authApiObj.getInStoreButtonImage());
                    intent.putExtra("inStoreRadarColor", authApiObj.getInStoreRadarColor());
                    intent.putExtra("store_menu_visibility", true);
                    intent.putExtra("store_menu_ripple_visibility", true);
                    intent.setAction("io.tangerine.beaconreceiver.android.sdk.InStoreMenu");
                    mContext.getApplicationContext().sendBroadcast(intent);
                }
            }
        }
        catch (Exception e)
        {
            TGRLog.printStackTrace(e);
        }
    }

    private void processLeaveStoreEventWithBeacon(BeaconAreaEvent event,long appId,long developerId,String siteName,String siteAddress,Bitmap image, Long sectionId){
        if(isDebugEnable){
            event.getBeaconId();
            Objects.toString(event.getFrom());
            Objects.toString(event.getTo());
        }
        if(event.getFrom() != BeaconProximity.NONE && event.getTo() == BeaconProximity.NONE) {

            TGRDatabaseHelper dbHelper = new TGRDatabaseHelper(mContext);
            StoreEventData eventData = dbHelper.getStoreEvent(appId, developerId);

            if (eventData != null) {
                if(isDebugEnable) {
                    eventData.toString();
                }
                if(eventData.getType() != 3 && eventData.getBeaconId() == event.getBeaconId()) {
                    dbHelper.updateStoreEventDataForLeave (appId, developerId);
                }
            }
        }
    }

    private void processEnterAndStayStoreEventWithBeacon(BeaconAreaEvent event, long appId, long developerId, String siteName, String siteAddress, Bitmap image, Long sectionId) {
        if(event.getTo() == BeaconProximity.NEAR && event.isAreaIn()) {
            TGRDatabaseHelper dbHelper = new TGRDatabaseHelper(mContext);
            StoreEventData eventData = dbHelper.getStoreEvent(appId, developerId);

            if (eventData == null) {
                dbHelper.saveStoreEventDataForFirstTimeEnter(event, appId, developerId);
            } else {
                if(isDebugEnable) {
                    eventData.toString();
                }
                if (eventData.isLeft()) {
                    dbHelper.updateStoreEventDataForEnter(eventData, event);

                } else {
                    Calendar stayTimeCal = Calendar.getInstance();
                    long stayMilliSeconds = stayTimeCal.getTimeInMillis() - (eventData.getModified());
                    long stayHours = ((stayMilliSeconds / 1000) / 60) / 60;
                    dbHelper.updateStoreEventDataForStay(eventData, event);

                }
            }
        }
    }

    private boolean needToSendAppLog(int timeIntervalSec) {
        SharedPreferences pref = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        long lastLogSentTimestamp = pref.getLong("LAST_APP_LOG_SENT_TIME", System.currentTimeMillis());
        long differentTime = System.currentTimeMillis() - (lastLogSentTimestamp);
        return differentTime > (timeIntervalSec * 1000 - (timeIntervalSec / 4) * 1000);
    }

    private boolean needToSendBulkLog(int timeIntervalSec) {
        SharedPreferences pref = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        long lastLogSentTimestamp = pref.getLong("LAST_BEACON_BULK_LOG_SENT_TIME", System.currentTimeMillis());
        long differentTime = System.currentTimeMillis() - (lastLogSentTimestamp);
        return differentTime > (timeIntervalSec * 1000 - (timeIntervalSec / 4) * 1000);
    }

    private void removeNotificationFromStackForTypeNone(BeaconActionDetail actionDetail, boolean isConfirmed) {
        try {

            //When the notification window type is none then need to remove latest stack
            if (actionDetail.getNotificationWindowType().equals("NONE") && !isConfirmed){
                removeLatestNotificationStack();
            }

        } catch (Exception e){
            TGRLog.printStackTrace(e);
        }
    }

    private void saveInitParams(int appId, int developerId, int serviceId, boolean enableAdId, boolean enableNotify){
        try {
            SharedPreferences.Editor edit = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE).edit();
            edit.putInt("APPLICATION_ID", appId);
            edit.putInt("DEVELOPER_ID", developerId);
            edit.putInt("SERVICE_ID", serviceId);
            edit.putBoolean("enable_adid", enableAdId);
            edit.putBoolean("enable_notify", enableNotify);
            edit.apply();
        } catch (Exception e){
            TGRLog.printStackTrace(e);
        }
    }

}
