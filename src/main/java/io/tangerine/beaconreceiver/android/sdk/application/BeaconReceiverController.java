package io.tangerine.beaconreceiver.android.sdk.application;
import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import io.tangerine.beaconreceiver.android.sdk.db.TGRDatabaseHelper;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.ActionDetailAdapter;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEventType;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconBattery;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceConnection;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class BeaconReceiverController implements BeaconReceiverServiceListener {

    // 送信、非同期処理のタイムアウト
    private static final int THREAD_TIMEOUT = 3000;

    private final static Gson sGson;
    private final String TAG = "BeaconReceiver";
    private static String notifyTitle;
    private static String notifyText;
    private static int notifyIcon = 0;


    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.k = true;
        sGson = builder.a();
    }

    /**
     * Builds a new Gson on each call because BeaconActionDetail needs ActionDetailAdapter, which
     * sGson does not register; reading stacked details with sGson would skip that adapter.
     */
    private Gson getGson() {
        final GsonBuilder builder = new GsonBuilder();
        builder.k = true;
        builder.b(new ActionDetailAdapter(), BeaconActionDetail.class);
        return builder.a();
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
    }

    private SharedPreferences getEditSharedPreference() {
        return mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
    }

    private BeaconReceiverServiceConnection mConnection;
    private BeaconReceiverServiceApi mApi;
    private TGRDatabaseHelper mTGRDatabaseHelper;
    private Context mContext;
    private HashMap<String, Object> mParams;
    private BeaconAreaEvent mEvent;
    private BeaconAction mBeaconAction;
    private BeaconActionDetail mActionDetail;
    private String mSync = "BeaconReceiverControllerSync";
    private HandsetId.Type mHandsetIdMode = HandsetId.Type.AndroidID;
    private BeaconReceiverListener mBeaconReceiverApplicationListener = null;

    //ユーザー
    private boolean mStarting;
    private int mServiceId;
    private int mApplicationId;
    private int mDeveloperId;

    private int showingIndex;
    private boolean isStopped = false;

    private long scanPeriod = 5000L;
    private long betweenScanPeriod = 1000L;
    private boolean isOnlyFireEventClosest = false;
    private long receiveBeaconDataPeriod = 2000L;
    private long needCollectBeaconDataCount = 3L;
    private long defaultMaximumWaitTimeForDataCollect = 3L;
    /**
     * The wait time is kept in milliseconds: 3 s × 1000 = 3000 ms, whereas
     * defaultMaximumWaitTimeForDataCollect stays in seconds.
     */
    private long maximumWaitTimeForDataCollect = 3L * 1000L;

    private boolean isWebViewFinished;
    private WebView myWebView;

    //inStore
    private long inStoreTimerInterval = 1L;
    private long inStoreOutTimeout = 30L;
    private InStoreBeaconCacheManager.InStoreRangeLevel inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.UNKNOWN;
    private InStoreBeaconCacheManager.InStoreMode inStoreMode = InStoreBeaconCacheManager.InStoreMode.OFF;

    private boolean bluetoothCheck() {
        boolean ret = false;
        // A device with no Bluetooth adapter is reported the same way as one with Bluetooth turned
        // off.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Device does not support Bluetooth
        if (mBluetoothAdapter == null) {
            ret = false;
        } else {
            ret = mBluetoothAdapter.isEnabled();
        }
        return ret;
    }

    private boolean gpsCheck(Context context) {
        boolean ret = false;
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = false;
        boolean networkEnable = false;
        try {
            gpsEnable = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            TGRLog.e("GPS_PROVIDER", "GPS_PROVIDER NOT GRANTED");
        }
        try {
            networkEnable = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            TGRLog.e("NETWORK_PROVIDER", "NETWORK_PROVIDER NOT GRANTED");
        }
        // Both the GPS and the network provider must be enabled; either one alone reports false,
        // and a SecurityException from either is logged and counts as disabled.
        if (gpsEnable && networkEnable) {
            ret = true;
            TGRLog.i("gpsCheck", "DEVICE LOCATION PERMISSION AND NETWORK ARE ON");
        } else {
            ret = false;
            TGRLog.e("gpsCheck", "DEVICE LOCATION PERMISSION NOT GRANTED");
        }
        return ret;
    }



    private boolean checkLocationPermission(Context context) {
        // Only the coarse location permission is checked; fine location is not required for this
        // to return true.
        return (ContextCompat.a(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED);
    }

    private boolean time = false;
    private UpdateReceiver receiver;

    public class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("DO_ACTION".equals(action)) {
                String doAction = "";

                Bundle bundle = intent.getExtras();
                if (bundle!=null) {
                    // A missing "message" extra gives "", which is still passed on after the
                    // banner is closed.
                    doAction = bundle.getString("message","");
                }

                // The visible banner is closed before the stacked dialog is shown, so two banners
                // are never open at once.
                closeTGRBanner();
                showDialogFromNotificationStackIfExistByNum(doAction);
            } else if("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent".equals(action)){
                try {
                    inStoreMenuEventHandling();
                } catch (JSONException e) {
                    TGRLog.printStackTrace(e);
                }
            }
        }
    }
    private long beaconReceive = Calendar.getInstance().getTimeInMillis();

    //DB cache clear.
    private void clearCache()
    {
        try {
            // Resets the receive timestamp and sets lastbeaconId to -1 so the next beacon is
            // treated as new rather than a repeat of the last one.
            beaconReceive = Calendar.getInstance().getTimeInMillis();
            time = false;
            lastbeaconId = -1;
            if (mApi != null) {
                mApi.clearCache();
            }
        }  catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * The four stacks (actionDetails, actions, events, params) are stored under separate keys and
     * are read back as parallel lists, so entries at the same index belong together.
     */
    private List<BeaconActionDetail> getActionDetailsFromNotificationStack() {
        String actionDetailString = getSharedPreferences().getString("actionDetails", null);
        // Gson returns null for a null or empty JSON string, which is the case when nothing has
        // been stacked yet, so callers always get a list, never null. Malformed JSON is not caught
        // here and throws JsonSyntaxException.
        List<BeaconActionDetail> result = getGson().c(actionDetailString, new TypeToken<Collection<BeaconActionDetail>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<BeaconAction> getActionsFromNotificationStack() {
        String actionsString = getSharedPreferences().getString("actions", null);
        List<BeaconAction> result = getGson().c(actionsString, new TypeToken<Collection<BeaconAction>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<BeaconAreaEvent> getEventsFromNotificationStack() {
        String eventsString = getSharedPreferences().getString("events", null);
        List<BeaconAreaEvent> result = getGson().c(eventsString, new TypeToken<Collection<BeaconAreaEvent>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<HashMap<String, Object>> getParamsFromNotificationStack() {
        String paramsString = getSharedPreferences().getString("params", null);
        List<HashMap<String, Object>> result = getGson().c(paramsString, new TypeToken<Collection<HashMap<String, Object>>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private AuthAppResponse fetchAuthAppResponseFromPreference() {
        AuthAppResponse result = null;
        try {
            Gson gson = getGson();
            // An empty default lets a missing key take the early return below, so null means
            // either no stored response or unparseable JSON.
            String responseString = getSharedPreferences().getString("TGR_AUTH_RESPONSE_JSON","");
            if (TextUtils.isEmpty(responseString)) {
                return null;
            }
            result = gson.b(responseString, AuthAppResponse.class);
        } catch(JsonSyntaxException e) {
            TGRLog.printStackTrace(e);
        }
        return result;
    }

    public Dialog tgrDialog;
    public Dialog tgrWebViewDialog;
    private boolean isShowingBanner;

    private void closeTGRBanner() {
        try {
            if (tgrDialog!=null) {
                tgrDialog.dismiss();
                tgrDialog = null;
            }
            isShowingBanner = false;
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void closeTGRWebBanner() {
        try {
            if (tgrWebViewDialog != null) {
                tgrWebViewDialog.dismiss();
                // isWebViewFinished is set only when a dialog was actually open; with none open
                // the flag keeps its old value.
                isWebViewFinished = true;
                tgrWebViewDialog = null;
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void getCurrentSiteValues() {
        if (mApi != null) {
            String accessToken = mApi.getAccessToken();
            String handsetId = mApi.getHandsetId();
            String appUserId = getAppUserId();
            HashMap<String, Object> siteValues = new HashMap<>();
            siteValues.put("accessToken", accessToken);
            siteValues.put("handsetId", handsetId);
            siteValues.put("appUserId", appUserId);
            // A cached site value of 0 means no current site, so siteId is left out of the map
            // rather than sent as "0".
            if (InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache() != 0L) {
                siteValues.put("siteId",
                        String.valueOf(InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache()));
            }
            sendCurrentSiteToWebView(new Gson().g(siteValues));
        }
    }

    /**
     * Dispatches a tapped or fired notification by its action type.
     * mBeaconReceiverApplicationListener must be set; a null listener throws here and the outer
     * catch turns every branch that uses it into a no-op.
     */
    private void callDelegateMethodAndLogFiredEvent(BeaconAreaEvent event, BeaconActionDetail detail,
            BeaconAction action, HashMap<String, Object> params, boolean shouldClose) {
        try {
            String triggerTiming = detail.getTriggerTiming().name();
            // Only notifications that actually showed a window are logged as a CLICK; "NONE" means
            // nothing was shown, so there was nothing to tap.
            if (!detail.getNotificationWindowType().equals("NONE")) {
                String tsActionExec = "";
                if (params != null && params.containsKey("tsActionExec")) {
                    // The cast assumes tsActionExec was stored as a String; any other type throws
                    // ClassCastException, which the outer catch swallows, skipping the whole
                    // action.
                    tsActionExec = (String) params.get("tsActionExec");
                }
                // The click log is sent with the controller's current mEvent, mBeaconAction and
                // mActionDetail fields, not with the event, action and detail parameters, so it
                // records whatever notification was last stored in those fields.
                sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                        TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "CLICK", tsActionExec);
            }
            // Enter and exit callbacks fire only when the trigger timing name matches exactly; any
            // other timing reaches only the tap callback.
            if (detail.getActionType() == ActionType.URLScheme || detail.getActionType() == ActionType.Event) {
                if (triggerTiming.equals(BeaconAreaEventType.AREA_IN.name())) {
                    mBeaconReceiverApplicationListener.onEnterAction(params, event.getRssi());
                }
                if (triggerTiming.equals(BeaconAreaEventType.AREA_OUT.name())) {
                    mBeaconReceiverApplicationListener.onExitAction(params, event.getRssi());
                }
                mBeaconReceiverApplicationListener.tappedNotificationWithParam(event, detail, action, params);
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            } else if (detail.getActionType() == ActionType.Action) {
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            } else if (detail.getActionType() == ActionType.LaunchBrowser) {
                if (triggerTiming.equals(BeaconAreaEventType.AREA_IN.name())) {
                    mBeaconReceiverApplicationListener.onEnterAction(params, event.getRssi());
                }
                if (triggerTiming.equals(BeaconAreaEventType.AREA_OUT.name())) {
                    mBeaconReceiverApplicationListener.onExitAction(params, event.getRssi());
                }
                if (!TextUtils.isEmpty(detail.getUrl())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getUrl()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        TGRLog.printStackTrace(e);
                    }
                }
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            } else if (detail.getActionType() == ActionType.LaunchOtherAPP) {
                if (triggerTiming.equals(BeaconAreaEventType.AREA_IN.name())) {
                    mBeaconReceiverApplicationListener.onEnterAction(params, event.getRssi());
                }
                if (triggerTiming.equals(BeaconAreaEventType.AREA_OUT.name())) {
                    mBeaconReceiverApplicationListener.onExitAction(params, event.getRssi());
                }
                if (detail.getContenType().equals("Map")) {
                    // siteGPS is stored as "latitude:longitude"
                    String siteGPS = action.getBeacon().getSiteGPS();
                    if (TextUtils.isEmpty(siteGPS)) {
                        showDialogFromNotificationStackIfExist();
                        return;
                    }
                    // siteGPS is split on ':' and both halves are read, so a value without a colon
                    // throws ArrayIndexOutOfBoundsException; the outer catch logs it, and the
                    // notification is then neither removed from the stack nor is the next dialog
                    // shown.
                    String[] latLng = siteGPS.split(":");
                    Uri mapUri = Uri.parse("http://maps.google.com/maps?daddr=" + latLng[0] + "," + latLng[1] + "&dirflg=w");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
                    intent.setPackage("com.google.android.apps.maps");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is pinned to one maps package, so resolveActivity returns null
                    // when that app is absent and the tap silently does nothing instead of
                    // throwing ActivityNotFoundException.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(intent);
                    }
                } else if (!TextUtils.isEmpty(detail.getUrl())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getUrl()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        TGRLog.printStackTrace(e);
                    }
                }
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            } else if (detail.getActionType() == ActionType.LaunchMicroService) {
                if (triggerTiming.equals(BeaconAreaEventType.AREA_IN.name())) {
                    mBeaconReceiverApplicationListener.onEnterAction(params, event.getRssi());
                }
                if (triggerTiming.equals(BeaconAreaEventType.AREA_OUT.name())) {
                    mBeaconReceiverApplicationListener.onExitAction(params, event.getRssi());
                }
                // Unlike the other branches, this one neither removes the notification from the
                // stack nor shows the next dialog here; an empty URL leaves the stack unchanged.
                if (!TextUtils.isEmpty(detail.getUrl())) {
                    String url = detail.getUrl();
                    String encodeGuid = HandsetId.getEncodeGuid(mHandsetIdMode, mContext);
                    SharedPreferences settings = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
                    String adId = settings.getString("ADID", "");
                    String appUserId = settings.getString("appUserID", "");
                    // Fill the URL placeholders before opening the web view
                    showTGRWebView(url.replace("%handsetID%", encodeGuid).replace("%beaconGroupID%", "")
                            .replace("%beaconID%", String.valueOf(event.getBeaconId()))
                            .replace("%beaconLocation%", "" + params.get("siteGPS"))
                            .replace("%siteId%", "" + params.get("siteId"))
                            .replace("%siteName%", "" + params.get("siteName"))
                            .replace("%siteAddress%", "" + params.get("siteAddress"))
                            .replace("%floorId%", "" + params.get("floorId"))
                            .replace("%floorName%", "" + params.get("floorName")).replace("%appUserID%", appUserId)
                            .replace("%appName%", TGRSystemInfo.getApplicationName(mContext))
                            .replace("%udid%", adId), false, true, true, detail.getWvWindow(),
                            detail.getWvHeader(), shouldClose);
                }
            } else if (detail.getActionType() == ActionType.ActionParam) {
                if (triggerTiming.equals(BeaconAreaEventType.AREA_IN.name())) {
                    mBeaconReceiverApplicationListener.onEnterAction(params, event.getRssi());
                }
                if (triggerTiming.equals(BeaconAreaEventType.AREA_OUT.name())) {
                    mBeaconReceiverApplicationListener.onExitAction(params, event.getRssi());
                }
                // ActionParam hands the notification to the listener and likewise leaves the stack
                // untouched.
                mBeaconReceiverApplicationListener.receiveNotificationParam(event, detail, action, params);
            } else {
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    //region Helper
    private String convertBatteryLevelToServerValue(BeaconBattery batteryLevel) {
        // Maps battery buckets to the server's codes 0 to 5; any unlisted enum constant keeps the
        // default "0", the same code as UNKNOWN.
        String strBatteryLevel = "0"; // unknown
        switch (batteryLevel) {
            case PERCENTAGE_025:
                strBatteryLevel = "1";
                break;
            case PERCENTAGE_050:
                strBatteryLevel = "2";
                break;
            case PERCENTAGE_075:
                strBatteryLevel = "3";
                break;
            case PERCENTAGE_100:
                strBatteryLevel = "4";
                break;
            case FEED:
                strBatteryLevel = "5";
                break;
            case UNKNOWN:
                strBatteryLevel = "0";
                break;
        }
        return strBatteryLevel;
    }

    private int convertDpToPx(Context context, float dp) {
        int pixels = 0;
        try {
            // The result is truncated to int, so 1.5 dp at density 1.5 gives 2.25 px, stored as 2.
            // Any failure returns 0.
            pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return pixels;
    }

    private void checkAndSendUserInfo(SharedPreferences settings) {
        try {
            if (settings != null) {
                // With enable_adid off the user info is sent at once with a null ad ID; with it
                // on, sending waits for the background lookup to finish.
                boolean flg = settings.getBoolean("enable_adid", false);
                if (flg) {
                    new AdIdTask(mContext).execute();
                } else {
                    sendUserInfoApp(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NotificationChannel createNotificationChannel(boolean silent, String notificationText, String channelId) {
        NotificationChannel channel = null;
        try {
            String name = notificationText;
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
            // Importance and sound are fixed once a channel exists, so changing between silent and
            // audible needs a different channel ID or deleting the old one first.
            channel = new NotificationChannel(channelId, name, importance);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (silent) {
                // A silent channel drops only the sound; importance stays HIGH, so heads-up
                // display is unchanged.
                channel.setSound(null, null);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return channel;
    }

    private void deleteNotificationChannel(NotificationManager mNotificationManager, String channelId) {
        try {
            if (mNotificationManager != null && !TextUtils.isEmpty(channelId)) {
                NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
                if (channel != null) {
                    // Deletion is skipped when the channel does not exist, so calling this for an
                    // unknown or empty ID has no effect.
                    mNotificationManager.deleteNotificationChannel(channelId);
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public static final int DEFAULT_BULK_LOG_SENT_SCHEDULE_TIME = 3600;

    private final static String ACTION_NET_AVAILABLE = "com.tgr.NET_AVAILABLE";

    private Thread mInitializeThread;
    private JobScheduler mJobScheduler;
    private Thread mStartScanningThread;
    private Thread mStopScanningThread;
    private Thread mUpdateUuidListThread;
    private Thread mUpdateActionListThread;
    private Thread mSaveApplicationLogThread;
    private Thread mCameraConfigThread;
    private Thread mBluetoothConfigThread;
    private Thread mSendApplicationBulkLogThread;
    private Thread mSendBeaconActionBulkLogThread;

    private LocationManager mLocationManager;
    private Socket socket;
    private String mNotificationId;

    private long lastbeaconId;
    private int iconInt = 0;
    public class AdIdTask extends AsyncTask<Void, Void, String> {
        private Context mActivity;

        public AdIdTask(Context activity){
            mActivity = activity;
        }

        @Override
        public String doInBackground(Void... unused) {
            String adId = "";
            try {
                // AdvertisingId（広告ID）を取得
                adId = AdvertisingIdClient.b(mActivity).a;
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ex) {
                adId = "";
            }

            return adId;
        }

        @Override
        public void onPostExecute(String result) {
            // Uses the outer controller's mContext, not mActivity, so a controller whose context
            // is not set yet would fail here.
            SharedPreferences settings = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("ADID", result);
            editor.apply();

            sendUserInfoApp(result);
        }

    }

    private boolean isDebugEnable;

    //endregion

    public BeaconReceiverController(Context context, BeaconReceiverListener listener) {
        super();
        // -1 means no stacked dialog is being shown; it must be set before start() runs, because
        // start() may show one.
        showingIndex = -1;
        start(context, listener);
    }

}
