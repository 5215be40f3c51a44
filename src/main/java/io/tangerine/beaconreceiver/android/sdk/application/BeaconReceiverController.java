/*
 * Bridges the beacon scanning service and the host app. It starts and binds the service, receives
 * the service's callbacks as a BeaconReceiverServiceListener, and turns detected beacons and fired
 * actions into server logs, dialogs, banners, web views and system notifications. Actions that
 * open something are appended to four parallel JSON lists in the preference file. The newest
 * entry, or one chosen by notify id, is shown through showDialogIfNeed, and the buttons on that
 * window remove the entry and show the next one. Work that needs the service runs on small Thread
 * subclasses. Each one waits up to 3000 ms while mStarting is set and is woken by
 * onBeaconReceiverConnected. Scan settings are kept in fields, persisted, and pushed to mApi at
 * once when it exists or later when the service connects.
 */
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
import android.app.Activity;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import li.yapp.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.db.StoreEventData;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;
import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionImageEntry;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import java.util.Map;
import org.json.JSONObject;
import android.bluetooth.BluetoothDevice;
import io.tangerine.beaconreceiver.android.sdk.barcode.BarcodeScanView;
import io.tangerine.beaconreceiver.android.sdk.service.TGRPacket;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RemoteViews;
import android.widget.VideoView;
import androidx.core.app.NotificationCompat;
import io.tangerine.beaconreceiver.android.sdk.service.NotificationIntentService;
import java.util.Locale;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverActionList;
import io.tangerine.beaconreceiver.android.sdk.service.IBeaconPacket;
import io.tangerine.beaconreceiver.android.sdk.service.ServiceTask;
import android.graphics.BitmapFactory;
import io.tangerine.beaconreceiver.android.sdk.service.AuthTokenUpdateListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The type Beacon receiver controller.
 */
/**
 * TGR：Android端末からの通知はこのクラスに来て、そこでサーバーや各画面に通知を送っている。
 */
public class BeaconReceiverController implements BeaconReceiverServiceListener {

    // 送信、非同期処理のタイムアウト
    private static final int THREAD_TIMEOUT = 3000;

    /**
     * Shared Gson with complex map-key serialization only. It has no adapter for
     * BeaconActionDetail, so notification-stack and auth-response JSON are read and written
     * through getGson() instead.
     */
    private final static Gson sGson;
    private final String TAG = "BeaconReceiver";
    private static String notifyTitle;
    private static String notifyText;
    private static int notifyIcon = 0;


    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        sGson = builder.create();
    }

    /**
     * Builds a new Gson on each call, with ActionDetailAdapter registered for BeaconActionDetail.
     * Every read and write of the notification stack and of the stored auth response goes through
     * it, so the stored JSON format follows that adapter.
     */
    private Gson getGson() {
        final GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.registerTypeAdapter(BeaconActionDetail.class, new ActionDetailAdapter());
        return builder.create();
    }

    /**
     * All preferences of this controller live in the private file "preference_beacon_receiver".
     * Several methods also open that file directly by name, so renaming it here alone would split
     * the stored state.
     */
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
    }

    /**
     * Returns the same preference file as getSharedPreferences(); the setters use it to obtain an
     * editor.
     */
    private SharedPreferences getEditSharedPreference() {
        return mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
    }

    /**
     * Handle returned by BeaconReceiverService.start. release() and finalize() pass it back to
     * BeaconReceiverService.stop, and the camera, Bluetooth and scan-start threads skip their work
     * while it is null.
     */
    private BeaconReceiverServiceConnection mConnection;
    /**
     * Null until the service connects; methods that may run earlier test it before use.
     */
    private BeaconReceiverServiceApi mApi;
    /**
     * Taken from the service in onTakeAction the first time the service offers it, then reused.
     */
    private TGRDatabaseHelper mTGRDatabaseHelper;
    private Context mContext;
    /**
     * These four fields hold the action currently being shown or dispatched. showDialogIfNeed
     * overwrites them, and the dialogs, banners, web-view callbacks and image tasks read them
     * later. Showing a second action therefore changes what the pending callbacks of the first one
     * see.
     */
    private HashMap<String, Object> mParams;
    private BeaconAreaEvent mEvent;
    private BeaconAction mBeaconAction;
    private BeaconActionDetail mActionDetail;
    /**
     * Lock object used when creating and storing the worker thread fields; it is a String used for
     * its monitor.
     */
    private String mSync = "BeaconReceiverControllerSync";
    /**
     * HandsetId uses this mode to derive the handset id that is sent to the service and filled
     * into micro-service URLs. setHandsetIdMode changes it.
     */
    private HandsetId.Type mHandsetIdMode = HandsetId.Type.AndroidID;
    private BeaconReceiverListener mBeaconReceiverApplicationListener = null;

    //ユーザー
    private boolean mStarting;
    /**
     * Ids saved by initialize and copied into mApi when the service connects.
     */
    private int mServiceId;
    private int mApplicationId;
    private int mDeveloperId;

    /**
     * Index in the notification stack of the entry opened by notify id, or -1 when the newest
     * entry is meant. removeLatestNotificationStack removes the entry at this index and then
     * resets it to -1.
     */
    private int showingIndex;
    /**
     * Set by stopScanning; while it is true, startScanning creates its scan thread 3000 ms later
     * instead of at once.
     */
    private boolean isStopped = false;

    /**
     * Scan timings in milliseconds. They are kept here so that onBeaconReceiverConnected can push
     * them to a service that binds after the setters were called.
     */
    private long scanPeriod = 5000L;
    private long betweenScanPeriod = 1000L;
    private boolean isOnlyFireEventClosest = false;
    private long receiveBeaconDataPeriod = 2000L;
    private long needCollectBeaconDataCount = 3L;
    private long defaultMaximumWaitTimeForDataCollect = 3L;
    /**
     * Milliseconds: 3 s by default. updateMaximumWaitTime replaces it with the server interval
     * times 1000.
     */
    private long maximumWaitTimeForDataCollect = 3L * 1000L;

    /**
     * Set by closeTGRWebBanner when it dismisses the dialog, so the dialog's dismiss listener does
     * not handle the same close a second time as a user dismissal; the listener resets it to
     * false.
     */
    private boolean isWebViewFinished;
    private WebView myWebView;
    // whether the web view shows a page of its banner's host, the only pages the JS bridge answers
    private volatile boolean isBannerHostPage;

    //inStore
    private long inStoreTimerInterval = 1L;
    private long inStoreOutTimeout = 30L;
    private InStoreBeaconCacheManager.InStoreRangeLevel inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.UNKNOWN;
    /**
     * In-store cache settings, defaulting to OFF and UNKNOWN. InitializeThread and
     * inStoreButtonAfterInitUpdate overwrite them from the auth response before
     * InStoreBeaconCacheManager is initialized.
     */
    private InStoreBeaconCacheManager.InStoreMode inStoreMode = InStoreBeaconCacheManager.InStoreMode.OFF;

    /**
     * True only when the device has a Bluetooth adapter and that adapter is switched on.
     * isBluetoothAvailable() only tests that an adapter exists.
     */
    private boolean bluetoothCheck() {
        boolean ret = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Device does not support Bluetooth
        if (mBluetoothAdapter == null) {
            ret = false;
        } else {
            ret = mBluetoothAdapter.isEnabled();
        }
        return ret;
    }

    /**
     * Reports location as on only when both the GPS and the network providers are enabled; a
     * provider whose query throws counts as disabled. isLocationEnabled() accepts either provider
     * instead.
     */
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
        if (gpsEnable && networkEnable) {
            ret = true;
            TGRLog.i("gpsCheck", "DEVICE LOCATION PERMISSION AND NETWORK ARE ON");
        } else {
            ret = false;
            TGRLog.e("gpsCheck", "DEVICE LOCATION PERMISSION NOT GRANTED");
        }
        return ret;
    }



    /**
     * Only coarse location is checked; startScanning refuses to scan without it.
     */
    private boolean checkLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Set by onTGRPacketScanned once the sensor-log interval has passed since beaconReceive. It is
     * cleared after the next battery log for the same beacon is sent.
     */
    private boolean time = false;
    /**
     * Created and registered in initialize for DO_ACTION and the in-store menu event.
     */
    private UpdateReceiver receiver;

    /**
     * Receives the app's own broadcasts. DO_ACTION opens the notification-stack entry whose notify
     * id is in the "message" extra, and the in-store menu event opens the in-store web view.
     */
    public class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("DO_ACTION".equals(action)) {
                String doAction = "";

                // A missing extras bundle or a missing extra leaves the id as an empty string.
                Bundle bundle = intent.getExtras();
                if (bundle!=null) {
                    doAction = bundle.getString("message","");
                }

                // Any open banner is closed first so the selected entry takes its place.
                closeTGRBanner();
                showDialogFromNotificationStackIfExistByNum(doAction);
            } else if("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent".equals(action)){
                try {
                    // Reads the stored auth response and opens its in-store URL; JSON errors are
                    // only logged.
                    inStoreMenuEventHandling();
                } catch (JSONException e) {
                    TGRLog.printStackTrace(e);
                }
            }
        }
    }
    /**
     * Start of the current sensor-log interval, in epoch milliseconds. It is reset by clearCache,
     * when the interval elapses, and when a packet arrives from a different beacon.
     */
    private long beaconReceive = Calendar.getInstance().getTimeInMillis();

    //DB cache clear.
    private void clearCache()
    {
        try {
            // Restarts the battery-log throttle: a new interval start, no pending send, and
            // lastbeaconId -1 so that the next packet counts as coming from a new beacon.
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
     * A missing key gives a null string, for which Gson returns null, so an empty list is
     * returned. The four stack readers follow the same rule, and their lists are indexed in
     * parallel.
     */
    private List<BeaconActionDetail> getActionDetailsFromNotificationStack() {
        String actionDetailString = getSharedPreferences().getString("actionDetails", null);
        List<BeaconActionDetail> result = getGson().fromJson(actionDetailString, new TypeToken<Collection<BeaconActionDetail>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<BeaconAction> getActionsFromNotificationStack() {
        String actionsString = getSharedPreferences().getString("actions", null);
        List<BeaconAction> result = getGson().fromJson(actionsString, new TypeToken<Collection<BeaconAction>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<BeaconAreaEvent> getEventsFromNotificationStack() {
        String eventsString = getSharedPreferences().getString("events", null);
        List<BeaconAreaEvent> result = getGson().fromJson(eventsString, new TypeToken<Collection<BeaconAreaEvent>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Untyped map values come back from Gson as generic types, so numbers stored in params return
     * as Double. For example, "distance" put as the int 2 reads back as 2.0 after a stack round
     * trip.
     */
    private List<HashMap<String, Object>> getParamsFromNotificationStack() {
        String paramsString = getSharedPreferences().getString("params", null);
        List<HashMap<String, Object>> result = getGson().fromJson(paramsString, new TypeToken<Collection<HashMap<String, Object>>>(){}.getType());
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Returns the auth response cached as JSON under TGR_AUTH_RESPONSE_JSON. Returns null when
     * nothing is stored or when the JSON does not parse.
     */
    private AuthAppResponse fetchAuthAppResponseFromPreference() {
        AuthAppResponse result = null;
        try {
            Gson gson = getGson();
            String responseString = getSharedPreferences().getString("TGR_AUTH_RESPONSE_JSON","");
            if (TextUtils.isEmpty(responseString)) {
                return null;
            }
            result = gson.fromJson(responseString, AuthAppResponse.class);
        } catch(JsonSyntaxException e) {
            TGRLog.printStackTrace(e);
        }
        return result;
    }

    /**
     * Dialog for alerts and banners; it is replaced on each show and set to null by
     * closeTGRBanner.
     */
    public Dialog tgrDialog;
    /**
     * Dialog that holds the web view; it is replaced by showTGRWebView and set to null by
     * closeTGRWebBanner.
     */
    public Dialog tgrWebViewDialog;
    /**
     * Set while a banner or web view is meant to be on screen. It is cleared when the banner is
     * closed or when a button of the standard alert is pressed.
     */
    private boolean isShowingBanner;

    /**
     * Dismisses the banner dialog if one exists. The flag is cleared even when no dialog exists,
     * and dismiss failures are only logged.
     */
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

    /**
     * Dismisses the web-view dialog and marks the close as done in code before dropping the
     * reference, so the dismiss listener skips its own stack handling.
     */
    private void closeTGRWebBanner() {
        try {
            if (tgrWebViewDialog != null) {
                tgrWebViewDialog.dismiss();
                isWebViewFinished = true;
                tgrWebViewDialog = null;
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Collects the token, handset id and user id, and the site id when the in-store cache holds a
     * site other than 0. It passes them as a JSON object to the page's currentSiteFromSDK. Without
     * mApi the page gets no answer.
     */
    private void getCurrentSiteValues() {
        if (mApi != null) {
            String accessToken = mApi.getAccessToken();
            String handsetId = mApi.getHandsetId();
            String appUserId = getAppUserId();
            HashMap<String, Object> siteValues = new HashMap<>();
            siteValues.put("accessToken", accessToken);
            siteValues.put("handsetId", handsetId);
            siteValues.put("appUserId", appUserId);
            if (InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache() != 0L) {
                siteValues.put("siteId",
                        String.valueOf(InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache()));
            }
            sendCurrentSiteToWebView(new Gson().toJson(siteValues));
        }
    }

    /**
     * Runs the action after the user confirmed it, or directly when no window is shown. Depending
     * on the action type it may call the app listener's enter or exit callback by trigger timing,
     * then performs the action. It then removes the stack entry (only for NONE windows not yet
     * confirmed) and shows the next entry. shouldClose is true when the entry was opened from the
     * stack by notify id. Any exception is logged and ends the dispatch.
     */
    private void callDelegateMethodAndLogFiredEvent(BeaconAreaEvent event, BeaconActionDetail detail,
            BeaconAction action, HashMap<String, Object> params, boolean shouldClose) {
        try {
            String triggerTiming = detail.getTriggerTiming().name();
            // Windows other than NONE were shown to the user, so reaching this point counts as a
            // CLICK. The log uses the fields last set by showDialogIfNeed and the tsActionExec
            // kept in params.
            if (!detail.getNotificationWindowType().equals("NONE")) {
                String tsActionExec = "";
                if (params != null && params.containsKey("tsActionExec")) {
                    tsActionExec = (String) params.get("tsActionExec");
                }
                sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                        TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "CLICK", tsActionExec);
            }
            // URL-scheme and event actions are carried out by the app. It receives enter or exit
            // by timing, then the full event, detail, action and params.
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
                // Map content opens walking directions to the beacon's site. With no stored site
                // GPS, only the next stack entry is shown and this entry is left in place.
                if (detail.getContenType().equals("Map")) {
                    // siteGPS is stored as "latitude:longitude"
                    String siteGPS = action.getBeacon().getSiteGPS();
                    if (TextUtils.isEmpty(siteGPS)) {
                        showDialogFromNotificationStackIfExist();
                        return;
                    }
                    // For example "35.6:139.7" becomes daddr=35.6,139.7. A value without a colon
                    // throws on latLng[1], and the outer catch logs it.
                    String[] latLng = siteGPS.split(":");
                    Uri mapUri = Uri.parse("http://maps.google.com/maps?daddr=" + latLng[0] + "," + latLng[1] + "&dirflg=w");
                    Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
                    // The intent is limited to the package set here. resolveActivity returns null
                    // when that package is not installed, and then nothing is started.
                    intent.setPackage("com.google.android.apps.maps");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
                if (!TextUtils.isEmpty(detail.getUrl())) {
                    String url = detail.getUrl();
                    // Placeholders are filled from the handset id, the stored ADID and appUserID,
                    // the beacon id and params. A null params value becomes the text "null"
                    // through string concatenation. For example %beaconID% with beacon id 42
                    // becomes 42, and %beaconGroupID% is replaced by an empty string.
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
                // Parameter actions go only to the app listener; the stack entry is not removed
                // here.
                mBeaconReceiverApplicationListener.receiveNotificationParam(event, detail, action, params);
            } else {
                // Any other action type just advances the stack.
                removeNotificationFromStackForTypeNone(detail, shouldClose);
                showDialogFromNotificationStackIfExist();
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    //region Helper
    private String convertBatteryLevelToServerValue(BeaconBattery batteryLevel) {
        // Maps the battery levels to the server codes "1" to "5" in the order of the cases below;
        // UNKNOWN and any unlisted level are sent as "0".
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

    /**
     * Converts dp to pixels with the display density and truncates the result; for example, 50 dp
     * at density 3.0 gives 150. Returns 0 if the conversion throws.
     */
    private int convertDpToPx(Context context, float dp) {
        int pixels = 0;
        try {
            pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return pixels;
    }

    /**
     * With enable_adid set, the advertising id is fetched on a background task, and that task
     * sends the user info when it completes. Otherwise the user info goes out at once with adid
     * null, which sendUserInfoApp reads as "use the stored value if enabled".
     */
    private void checkAndSendUserInfo(SharedPreferences settings) {
        try {
            if (settings != null) {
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

    /**
     * Builds a high-importance channel that is visible on the lock screen; silent channels get no
     * sound. The channel is only constructed here, and callers register it with
     * NotificationManager. Callers reach this method only on Android 8.0 and later. Returns null
     * if construction throws.
     */
    private NotificationChannel createNotificationChannel(boolean silent, String notificationText, String channelId) {
        NotificationChannel channel = null;
        try {
            String name = notificationText;
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
            channel = new NotificationChannel(channelId, name, importance);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (silent) {
                channel.setSound(null, null);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return channel;
    }

    /**
     * Deletes a channel only if it exists, so the call is harmless when repeated.
     */
    private void deleteNotificationChannel(NotificationManager mNotificationManager, String channelId) {
        try {
            if (mNotificationManager != null && !TextUtils.isEmpty(channelId)) {
                NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
                if (channel != null) {
                    mNotificationManager.deleteNotificationChannel(channelId);
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * One hour, in seconds.
     */
    public static final int DEFAULT_BULK_LOG_SENT_SCHEDULE_TIME = 3600;

    private final static String ACTION_NET_AVAILABLE = "com.tgr.NET_AVAILABLE";

    /**
     * Latest thread of each kind. onBeaconReceiverConnected notifies the initialize, scan start
     * and stop, camera, Bluetooth and list-update threads, so a thread waiting for the service
     * resumes before its 3000 ms timeout.
     */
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

    /**
     * The app-level location source, not android.location.LocationManager. When it is unset, logs
     * carry latitude and longitude 0.
     */
    private io.tangerine.beaconreceiver.android.sdk.application.LocationManager mLocationManager;
    private Socket socket;
    /**
     * Notify id of a notification tapped while the app had no task. onBeaconReceiverConnected
     * opens that stack entry once connected, and showDialogFromNotificationStackIfExistByNum
     * clears the field.
     */
    private String mNotificationId;

    /**
     * Beacon id of the previous TGR packet; it decides whether a battery log is throttled.
     */
    private long lastbeaconId;
    /**
     * Icon resource for dialogs and custom notifications. 0 means unset and is replaced by the
     * sample launcher icon when an action fires.
     */
    private int iconInt = 0;
    /**
     * Fetches the advertising id on a background thread because the ad id client blocks, then
     * stores and sends it on the main thread.
     */
    public class AdIdTask extends AsyncTask<Void, Void, String> {
        private Context mActivity;

        public AdIdTask(Context activity){
            mActivity = activity;
        }

        /**
         * A Play services failure or an IO failure gives an empty id instead of an exception.
         */
        @Override
        public String doInBackground(Void... unused) {
            String adId = "";
            try {
                // AdvertisingId（広告ID）を取得
                adId = AdvertisingIdClient.getAdvertisingIdInfo(mActivity).getId();
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ex) {
                adId = "";
            }

            return adId;
        }

        /**
         * The result, which is empty on failure, replaces the stored ADID and is then sent with
         * the user info.
         */
        @Override
        public void onPostExecute(String result) {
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
        // showingIndex starts at -1 so that the first removal targets the newest stack entry;
        // start() then binds the service.
        showingIndex = -1;
        start(context, listener);
    }

    /**
     * The context the dialogs and banners show on (an activity when the app hands one over).
     */
    public void setContext(Context context) {
        // Dialogs, banners, the web view and the barcode scanner cast this to Activity. A
        // non-activity context makes those UI calls fail inside their catch blocks.
        mContext = context;
    }

    /**
     * Marks a banner as showing before the UI-thread work that builds it has run.
     */
    private void initTGRBannerRoot() {
        isShowingBanner = true;
    }
    /**
     * Returns the Wi-Fi IPv4 address as dotted text. Returns null without a Wi-Fi manager or
     * connection info, and an empty string when the conversion throws.
     */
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

    /**
     * Applies in-store settings from the service's current auth response after init parameters
     * refresh. It initializes the in-store cache for ALWAYS or IN_STORE, then broadcasts the
     * in-store button state. Nothing happens without mApi or an auth response.
     */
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
    /**
     * Broadcasts the in-store menu state to the app with the button image and radar color. The
     * menu is visible for ALWAYS and hidden for IN_STORE and OFF; any other mode sends nothing. It
     * also overwrites inStoreMode from the given response.
     */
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

    /**
     * Proximity name for logs; null and NONE become "UNKNOWN".
     */
    private String name(BeaconProximity prox) {

        if(prox == null || prox.name() == "NONE") {
            return "UNKNOWN";
        } else {
            return prox.name();
        }
    }

    /**
     * True only if an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Records under IS_SCAN_START whether scanning was last meant to run.
     */
    private void saveScanStatus(boolean isScan){
        try {
            SharedPreferences.Editor edit = getEditSharedPreference().edit();
            edit.putBoolean("IS_SCAN_START", isScan);
            edit.apply();
        } catch (Exception e){
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * True when this process is listed with foreground importance; false otherwise or if the
     * lookup throws. Callers use it to choose between in-app UI and a system notification, and to
     * report the app state in logs.
     */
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

    /**
     * Same as setTopApp.
     */
    public static void moveTaskToFront(Context context) {
        setTopApp(context);
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; any failure counts as not granted.
     */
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

    /**
     * Sends an action log only when the auth response's ActionLog setting is "ON". secondaryText
     * ends up in the last field of the log, and onTakeAction passes its execution time there.
     */
    private void sendActionLog(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String secondaryText) {
        if (mApi != null && "ON".equals(mApi.getAuthAppResponse().getActionLog())) {
            String tsActionExec = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
            sendActionLogToTGRServer(event, beaconAction, actionDetail,tsActionExec, "", secondaryText);
        }
    }

    /**
     * Forwards to sendLogToTGRServer with isTGRAction false. tsActionExec fills the timestamp
     * argument, logText fills the executed field ("CLICK", "NOTIFICATION" or empty), and
     * secondaryText fills the action-exec field.
     */
    private void sendActionLogToTGRServer(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String tsActionExec, String logText, String secondaryText) {
        sendLogToTGRServer(event, beaconAction, actionDetail, tsActionExec, false, logText, secondaryText);
    }

    /**
     * Beacon-only log with no action or detail. logFlag becomes isTGRAction, and the executed and
     * action-exec fields are empty. onDetectBeacons passes true and onTakeAction passes false.
     */
    private void sendBeaconLogToTGRServer(BeaconAreaEvent event, String timestamp, boolean logFlag) {
        sendLogToTGRServer(event, null, null, timestamp, logFlag, "", "");
    }

    /**
     * Schedules the periodic log-upload job under the application-log job tag and replaces any
     * earlier schedule with that tag. Does nothing until initialize has fetched the JobScheduler.
     */
    private void scheduleLogUploadJob(int frequencyInSecond) {
        try {
            if (mJobScheduler == null)
            {
                return;
            }

            /* Log upload job is scheduled again, so cancel if it's already scheduled */
            int jobTag = TGRLogJobService.getJobTagForApplicationLog();

            TGRLog.i("LogManager", "Cancelling previous job schedule " + jobTag);
            // Cancelling first lets a changed interval replace the old period.
            mJobScheduler.cancel(jobTag);

            ComponentName tgrLogJobService = new ComponentName(mContext.getApplicationContext().getPackageName(), TGRLogJobService.class.getName());

            final JobInfo.Builder jobInfoBuilder =
                                    new JobInfo.Builder(jobTag, tgrLogJobService)
                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) /* To ensure it gets scheduled even if network type is any */
                                    .setBackoffCriteria(60000, JobInfo.BACKOFF_POLICY_LINEAR); /* To ensure it retries using a linear formula if job fails */

            final int millisPerSecond = 1000;
            // The period in milliseconds is computed as an int: 3600 s gives 3,600,000 ms, and
            // values above 2,147,483 s overflow. The platform raises periods below its minimum.
            jobInfoBuilder.setPeriodic(frequencyInSecond * millisPerSecond,JobInfo.getMinFlexMillis());

            TGRLog.i("LogManager", "Scheduling job " + jobTag + " in time window " + frequencyInSecond);

            PersistableBundle extras = new PersistableBundle();
            // The schedule time in epoch milliseconds travels to the job in its extras.
            extras.putLong("SCHEDULE_TIME",  System.currentTimeMillis());
            jobInfoBuilder.setExtras(extras);

            int code = mJobScheduler.schedule(jobInfoBuilder.build());
            TGRLog.i("LogManager", "New job scheduled :: + " + code);

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }

    }

    /**
     * Builds the params map for a fired action and routes it. Open-something actions (URL scheme,
     * browser, other app, micro service) are pushed onto the notification stack, and then the
     * newest entry is shown. Every other type goes straight to showDialogIfNeed, which dispatches
     * it without a window.
     */
    private void notifyBeaconReceiverApplicationListener(BeaconAreaEvent event, BeaconAction beaconAction, BeaconActionDetail actionDetail, String tsActionExec) {

        // Falls back to the sample launcher icon for both icons when the app set none; the static
        // notifyIcon is shared by all instances.
        if (iconInt == 0)
        {
            iconInt = R.drawable.ic_launcher_sample;
        }

        if (notifyIcon == 0)
        {
            notifyIcon = R.drawable.ic_launcher_sample;
        }

        // A missing detail ends handling here, after the icon defaults are set.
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
        // Distance and timing are stored as enum ordinals, not names; after the Gson stack round
        // trip they come back as Double.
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
        // setImage downloads the first image on the calling thread; a failed or missing image
        // leaves null in params.
        params.put("image", setImage(actionDetail));
        params.put("floorId", beaconAction.getBeacon().getFloorId());
        params.put("siteId", beaconAction.getBeacon().getSiteId());
        params.put("timing", actionDetail.getTriggerTiming().ordinal());
        params.put("backButton", backButton);
        params.put("sound", actionDetail.getSound());
        params.put("tsActionExec", tsActionExec);
        // Empty captions fall back to the localized default button texts.
        params.put("detailButtonCaption", TextUtils.isEmpty(actionDetail.getDetailButtonCaption()) ? mContext.getString(R.string.str_detail_btn_caption) : actionDetail.getDetailButtonCaption());
        params.put("closeButtonCaption", TextUtils.isEmpty(actionDetail.getCloseButtonCaption()) ? mContext.getString(R.string.str_close_btn_caption) : actionDetail.getCloseButtonCaption());
        params.put("urlSchemeAndroid", actionDetail.getUrlSchemeAndroid());
        // Only these types can show a window, so only they are queued for the user to see; the
        // newest entry is shown at once.
        if(actionDetail.getActionType() == ActionType.URLScheme || actionDetail.getActionType() == ActionType.LaunchBrowser || actionDetail.getActionType() == ActionType.LaunchOtherAPP || actionDetail.getActionType() == ActionType.LaunchMicroService){

            //Notification stack add
            setNotificationStack(event, actionDetail, beaconAction, params);
            //Need to show notification stack if exist
            showDialogFromNotificationStackIfExist();

        } else{
            showDialogIfNeed(event, actionDetail, beaconAction, params, false);
        }
    }

    /**
     * True when either the GPS or the network provider is enabled; startScanning requires it.
     */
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

    /**
     * System display size in pixels as "(width:height)", for example "(1080:2280)".
     */
    private String screenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return "("+metrics.widthPixels + ":" +metrics.heightPixels+")";
    }

    /**
     * True whenever the device has a Bluetooth adapter, whether or not it is switched on.
     */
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

    /**
     * Returns true when no end time is given, or when the current UTC time is at or after
     * tsEnableUntil. Returns false while the current time is still earlier, and false when either
     * time fails to parse as yyyy-MM-dd HH:mm:ss.
     */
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

                // If tsEnableUntil is one hour after now, before() is true and the result is
                // false; once that hour has passed, the result is true.
                return nowTime.before(disableTime) ? false : true;
            }
        }catch (ParseException e)
        {
            return false;
        }
    }

    /**
     * Hands a scanned barcode to the page's barcodeFromSDK on the UI thread, where WebView calls
     * must run. Backslashes are escaped first so that the backslashes added for quotes and line
     * breaks are not doubled; for example a"b becomes a\"b. A null barcode arrives in the page as
     * the string "null".
     */
    private void sendBarcodeToWebView(final String barcode) {
        try {
            if(myWebView != null) {
                // Escape the barcode so it stays a plain JavaScript string literal
                final String escapedBarcode = barcode == null ? null : barcode
                        .replace("\\", "\\\\")
                        .replace("\"", "\\\"")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // runOnUiThread needs mContext to be an Activity; otherwise the cast throws and
                // the outer catch logs it.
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

    /**
     * sites is inserted unquoted, so it must already be a valid JavaScript value, such as the JSON
     * object built by getCurrentSiteValues.
     */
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

    /**
     * Broadcasts the in-store menu state for a site's in-store flag. In ALWAYS mode the menu is
     * shown, with the ripple added when menuAction is "ON". In IN_STORE mode the menu and ripple
     * are shown only for "ON". Both need a cache map and an auth response; otherwise nothing is
     * sent.
     */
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

    /**
     * When a beacon moves from any proximity to NONE, marks the stored store event for this app
     * and developer as left. This happens only if the event belongs to the same beacon and its
     * type is not 3.
     */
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

    /**
     * On an area-in event at NEAR, records a first enter when no store event exists, and a
     * re-enter when the stored one is marked left. Otherwise it records a stay.
     */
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
                    // Store event already open and not left: this is a repeated NEAR area-in,
                    // handled as a stay update.
                    Calendar stayTimeCal = Calendar.getInstance();
                    long stayMilliSeconds = stayTimeCal.getTimeInMillis() - (eventData.getModified());
                    long stayHours = ((stayMilliSeconds / 1000) / 60) / 60;
                    dbHelper.updateStoreEventDataForStay(eventData, event);

                }
            }
        }
    }

    /**
     * True once more than three quarters of the interval have passed since LAST_APP_LOG_SENT_TIME.
     * For 3600 s the threshold is 3,600,000 − 900,000 = 2,700,000 ms (45 min). A missing timestamp
     * defaults to now, which gives false. The interval math is int and overflows above 2,147,483
     * s.
     */
    private boolean needToSendAppLog(int timeIntervalSec) {
        SharedPreferences pref = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        long lastLogSentTimestamp = pref.getLong("LAST_APP_LOG_SENT_TIME", System.currentTimeMillis());
        long differentTime = System.currentTimeMillis() - (lastLogSentTimestamp);
        return differentTime > (timeIntervalSec * 1000 - (timeIntervalSec / 4) * 1000);
    }

    /**
     * Same rule for the beacon bulk-log timestamp. Integer division applies: an interval of 10 s
     * gives 10,000 − 2,000 = 8,000 ms.
     */
    private boolean needToSendBulkLog(int timeIntervalSec) {
        SharedPreferences pref = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        long lastLogSentTimestamp = pref.getLong("LAST_BEACON_BULK_LOG_SENT_TIME", System.currentTimeMillis());
        long differentTime = System.currentTimeMillis() - (lastLogSentTimestamp);
        return differentTime > (timeIntervalSec * 1000 - (timeIntervalSec / 4) * 1000);
    }

    /**
     * Pops the entry being shown only for NONE windows that were not confirmed. Entries with a
     * visible window are removed by their own buttons, so for them this does nothing.
     */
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

    /**
     * Persists the ids and two flags: initialize's fourth argument is stored as enable_adid and
     * its fifth as enable_notify.
     */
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

    /**
     * Collects device and beacon data and sends one log through mApi in the background. Both
     * callers pass a timestamp string as the fourth argument. The Wi-Fi, GPS and Bluetooth fields
     * are "ON" or "OFF".
     */
    private void sendLogToTGRServer(BeaconAreaEvent event, BeaconAction action, BeaconActionDetail actionDetail, String logType, boolean isTGRAction, String executed, String actionExec) {
        BeaconProximity proximity = event.getTo();
        String uuid = event.getIdentity().getUUID().toString();
        int major = event.getIdentity().getMajor();
        int minor = event.getIdentity().getMinor();
        int rssi = event.getRssi();
        // Action id from the detail, falling back to ljActionID when it is -1; 0 when there is no
        // detail.
        long ActionID = 0;
        if (actionDetail != null) {
            ActionID = actionDetail.getActionId();
            //ActionIDがdetailに存在しない場合は、ljActionIDを格納する。
            if (ActionID == -1) {
                ActionID = actionDetail.getLjActionID();
            }
        }
        SharedPreferences pref = mContext.getSharedPreferences(
                "preference_beacon_receiver", Context.MODE_PRIVATE);
        // The beacon id has major in the high 16 bits and minor in the low 16 bits: major 1 and
        // minor 2 give 65,536 + 2 = 65,538.
        BigInteger bMajor = new BigInteger(Integer.toString(major));
        BigInteger bMinor = new BigInteger(Integer.toString(minor));
        BigInteger beaconId = bMajor.shiftLeft(16).add(bMinor);
        /* アプリの状態を取得 */
        String appState = TGRSystemInfo.getAppState(isMe(mContext));

        // Without a location manager the app is told through onError, and the log is still sent
        // with coordinates 0, 0.
        if (mLocationManager == null) {
            this.mBeaconReceiverApplicationListener.onError(ErrorType.Location, "Cannot send the Beacon Log because the location manager is not connected.");
        }

        if (mLocationManager != null) {
            String.format("[Beacon Log] distance=%s, uuid=%s, major=%d, minor=%d, beaconId=%d, rssi=%d, latitude=%f, longitude=%f", name(proximity), uuid, major, minor, beaconId, rssi, mLocationManager.getLatitude(), mLocationManager.getLongitude());
        } else {
            String.format("[Beacon Log] distance=%s, uuid=%s, major=%d, minor=%d, beaconId=%d, rssi=%d", name(proximity), uuid, major, minor, beaconId, rssi, 0, 0);
        }
        String os = TGRSystemInfo.getAndroidVersion();
        String model = TGRSystemInfo.getModelName();
        // A non-empty ad id on the detail overrides the stored ADID.
        String adid = pref.getString("ADID", "");
        if (actionDetail != null && actionDetail.getAdID() != null && !actionDetail.getAdID().equals("")) {
            adid = actionDetail.getAdID();
        }
        String ipaddress = ipAddress();
        String bundleId = TGRSystemInfo.getBundleId(mContext);
        String displayResolution = screenSize();
        String Wifi = "OFF";
        if(wifiCheck()){
            Wifi = "ON";
        }
        String GPS = "OFF";
        if (gpsCheck(mContext)){
            GPS = "ON";
        }
        String Bluetooth = "OFF";
        if (bluetoothCheck()){
            Bluetooth = "ON";
        }
        String ssid = getWifiName(mContext);

        if (mLocationManager != null) {
            mApi.sendBeaconLogInBackground(proximity, uuid, major, minor, beaconId.longValue(), ActionID, actionDetail, rssi,
                    mLocationManager.getLatitude(), mLocationManager.getLongitude(),
                    logType, isTGRAction, os, model, adid, ipaddress, bundleId, displayResolution,
                    Wifi, GPS, Bluetooth, ssid, executed, actionExec, appState);
        } else {
            mApi.sendBeaconLogInBackground(proximity, uuid, major, minor, beaconId.longValue(), ActionID, actionDetail, rssi, 0, 0,
                    logType, isTGRAction, os, model, adid, ipaddress, bundleId, displayResolution,
                    Wifi, GPS, Bluetooth, ssid, executed, actionExec, appState);
        }
    }

    /**
     * Gathers device, network and carrier details and sends them on a new thread. A non-null
     * adidUpdate is used as given. null means "take ADID from preferences if enable_adid is set,
     * else empty". Without mApi the app gets a SetUserINFO error and nothing is sent; IO failures
     * on the thread are reported the same way, from that thread.
     */
    private void sendUserInfoApp(String adidUpdate) {
        SharedPreferences pref = mContext.getSharedPreferences(
                "preference_beacon_receiver", Context.MODE_PRIVATE);
        String os = TGRSystemInfo.getAndroidVersion();
        String model = TGRSystemInfo.getModelName();
        String adid = adidUpdate;
        if (adidUpdate == null){
            // enable_adidから最新のADID設定を取得
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                    "preference_beacon_receiver", Context.MODE_PRIVATE);
            Boolean enabled_adid = sharedPreferences.getBoolean("enable_adid", false);
            adid = "";
            if (enabled_adid) {
                // trueの場合はADIDを取得
                adid = pref.getString("ADID", "");
            }
        }

        String ipaddress = ipAddress();
        String bundleId = TGRSystemInfo.getBundleId(mContext);
        String displayResolution = screenSize();
        String appUserID = pref.getString("appUserID", "");
        String Wifi = "OFF";
        if(wifiCheck()){
            Wifi = "ON";
        }
        String GPS = "OFF";
        if (gpsCheck(mContext)){
            GPS = "ON";
        }
        String Bluetooth = "OFF";
        if (bluetoothCheck()){
            Bluetooth = "ON";
        }
        String ssid = getWifiName(mContext);

        String timestampDeviceString = TGRSystemInfo.getNowTimesatmpUTC();// UTC
        TelephonyManager tm =(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = tm.getNetworkOperatorName();
        String carrierCountryCode = "";
        String carrierNetworkCode = "";
        // The operator string is MCC plus MNC and is split after three characters: "31026" gives
        // "310" and "26". A string of three characters or fewer leaves both codes empty.
        String mcc = tm.getNetworkOperator();
        if (mcc != null) {
            if (mcc.length() > 3) {
                carrierCountryCode = mcc.substring(0,3);
                carrierNetworkCode = mcc.substring(3,mcc.length());
            }
        }
        String carrierIsoCountryCode = tm.getSimCountryIso();
        String isoCountryCode  = "NO";
        // The field named isoCountryCode carries "YES" or "NO" for voice capability.
        if (tm.isVoiceCapable()) {
            isoCountryCode = "YES";
        }

        if (mApi == null) {
            this.mBeaconReceiverApplicationListener.onError(ErrorType.SetUserINFO, "Not ready. mApi is null");
            return;
        }
        // Final copies so that the anonymous thread can capture the values.
        final String _timestampDevice = timestampDeviceString;
        final String _os = os;
        final String _model = model;
        final String _carrierName = carrierName;
        final String _carrierCountryCode = carrierCountryCode;
        final String _carrierNetworkCode = carrierNetworkCode;
        final String _carrierIsoCountryCode = carrierIsoCountryCode;
        final String _isoCountryCode = isoCountryCode;

        final String _adid = adid;
        final String _ipaddress = ipaddress;
        final String _bundleId = bundleId;
        final String _displayResolution = displayResolution;
        final String _appUserID = appUserID;
        final String _Wifi = Wifi;
        final String _GPS = GPS;
        final String _Bluetooth = Bluetooth;
        final String _ssid = ssid;

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    mApi.sendUserInfoApp(_timestampDevice, _os, _model,
                            _adid, _ipaddress, _bundleId, _displayResolution, _Wifi, _GPS, _Bluetooth, _ssid, _appUserID,
                            _carrierName, _carrierCountryCode, _carrierNetworkCode, _carrierIsoCountryCode, _isoCountryCode);
                } catch (IOException e) {
                    TGRLog.printStackTrace(e);
                    BeaconReceiverController.this.mBeaconReceiverApplicationListener.onError(ErrorType.SetUserINFO, e.getMessage());
                }
            }
        };
        thread.start();
    }

    /**
     * Downloads the bitmap of the first image entry through mApi on the calling thread. Returns
     * null when there are no entries, when the first id is 0, or when the download throws.
     */
    private Bitmap setImage(BeaconActionDetail actiondetail){
        Bitmap bitmap = null;
        BeaconActionImageEntry[] images = actiondetail.getImageEntries();
        if (images == null || images.length == 0){
            return bitmap;
        }
        int imageid = images[0].getImageId();
        if (imageid == 0){
            return null;
        }else{
            try {
                bitmap = mApi.downloadImage(imageid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Appends one entry to each of the four parallel lists and rewrites all four keys in a single
     * apply, so the lists keep equal length and one index names one fired action. The newest entry
     * is last.
     */
    private void setNotificationStack(BeaconAreaEvent event, BeaconActionDetail actionDetail,
                                      BeaconAction beaconAction, HashMap<String, Object> params) {
        Gson gson = getGson();
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        List<BeaconAreaEvent> events = getEventsFromNotificationStack();
        List<BeaconActionDetail> actionDetails = getActionDetailsFromNotificationStack();
        List<BeaconAction> actions = getActionsFromNotificationStack();
        List<HashMap<String, Object>> queuedParams = getParamsFromNotificationStack();
        events.add(event);
        actionDetails.add(actionDetail);
        actions.add(beaconAction);
        queuedParams.add(params);
        editor.putString("events", gson.toJson(events));
        editor.putString("actionDetails", gson.toJson(actionDetails));
        editor.putString("actions", gson.toJson(actions));
        editor.putString("params", gson.toJson(queuedParams));
        editor.apply();
    }

    // 一番上に来るようにするアクティビティ
    public static void setTopApp(Context ctx) {
        // Brings the first of this app's tasks to the front; the loop stops after one task.
        try {
            final ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.AppTask> appTask = activityManager.getAppTasks();
                for (ActivityManager.AppTask task : appTask) {
                    task.moveToFront();
                    break;
                }
            }
        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
    }

    /**
     * Registers the sound and silent channels on Android 8.0 and later. The two old channel ids
     * are deleted once per install, guarded by is_notification_channel_updated. The platform
     * accepts creating a channel that already exists, so this can run on every initialize.
     */
    private void setUpNotificationChannel(Context context) {
        if (context == null) {
            return;
        }

        try {
            // NotificationManagerを生成. これが無い場合はcreateNotificationChannelを生成する必要がない
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }

            // NotificationChannelはAndroid 8.0以上でのみ設定する
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }

            // まだ旧Channelを削除していない場合のみ削除処理を行ってフラグを設定する
            final SharedPreferences sharedPreferences = getSharedPreferences();
            // NullPointerException対策でnull-checkを行う
            if (sharedPreferences != null) {
                // Once this flag is stored, later calls skip deleting the old channels.
                final boolean alreadyUpdated = sharedPreferences.getBoolean("is_notification_channel_updated", false);
                if (!alreadyUpdated) {
                    // 旧通知チャネルを削除
                    deleteNotificationChannel(manager, context.getString(R.string.str_notification_channel_id_old));
                    deleteNotificationChannel(manager, context.getString(R.string.str_notification_channel_id_without_sound_old));

                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("is_notification_channel_updated", true);
                    editor.apply();
                }
            }

            // サウンドあり
            final NotificationChannel channelWithSound = createNotificationChannel(
                    false,
                    context.getString(R.string.str_notification_channel_name),
                    context.getString(R.string.str_notification_channel_id));
            if (channelWithSound != null) {
                manager.createNotificationChannel(channelWithSound);
            }

            // サウンドなし
            final NotificationChannel channelWithoutSound = createNotificationChannel(
                    true,
                    mContext.getString(R.string.str_notification_channel_name_without_sound),
                    mContext.getString(R.string.str_notification_channel_id_without_sound));
            if (channelWithoutSound != null) {
                manager.createNotificationChannel(channelWithoutSound);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Posts a system notification for mActionDetail when enable_notify is set. The channel and the
     * sound follow the detail's sound flag. The notify id serves as both the notification id and
     * the pending-intent request code, so each notification keeps its own intent. Only a
     * non-numeric notify id is caught here.
     */
    private void showBackgroundNotify() {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(
                    "preference_beacon_receiver", Context.MODE_PRIVATE);
            if (!pref.getBoolean("enable_notify", false)) {
                return;
            }

            final NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;

            final NotificationCompat.Builder builder;
            // From Android 8.0 a notification must name a channel, so the matching channel is
            // registered before the builder is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final NotificationChannel channel;
                // SoundがONの場合、サウンド鳴動するNotificationChannelを取得
                if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound())) {
                    channel = createNotificationChannel(
                            false,
                            mContext.getString(R.string.str_notification_channel_name),
                            mContext.getString(R.string.str_notification_channel_id));
                } else {
                    // そうで無ければサウンド鳴動なしのNotificationChannelを取得
                    channel = createNotificationChannel(
                            true,
                            mContext.getString(R.string.str_notification_channel_name_without_sound),
                            mContext.getString(R.string.str_notification_channel_id_without_sound));
                }
                // NotificationChannelを生成
                manager.createNotificationChannel(channel);

                // 8.0以上の場合はここで対応するNotificationChannelのIDを設定する
                builder = new NotificationCompat.Builder(mContext.getApplicationContext(), channel.getId());
            } else {
                builder = new NotificationCompat.Builder(mContext.getApplicationContext(), (String) null);
            }

            // ここから下は通知生成のための設定
            // バージョンに関わらず行う

            builder.setVisibility(1);
            // Visibility 1 is VISIBILITY_PUBLIC, "alarm" is CATEGORY_ALARM and priority 1 is
            // PRIORITY_HIGH; versions before 8.0 use the priority in place of channel importance.
            builder.setCategory("alarm");
            builder.setPriority(1);
            if (notifyIcon == 0) {
                notifyIcon = R.drawable.ic_launcher_sample;
            }
            builder.setSmallIcon(notifyIcon);
            builder.setContentTitle(mActionDetail.getDisplayTitle());
            builder.setContentText(mActionDetail.getDisplayText());
            // 自動消去機能
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            // FLAG_SHOW_LIGHTS: setDefaults(DEFAULT_ALL) above sets it (DEFAULT_LIGHTS).
            // 通知音設定
            if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound())) {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else {
                builder.setSound(null);
            }
            // From Android 12 a tap opens NotificationActivity directly, and the pending intent
            // must declare mutability. Older versions send a broadcast to TGRReceiver instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent notificationActivityIntent = new Intent(mContext, NotificationActivity.class);
                notificationActivityIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
                int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                // The notify id is the request code, as in the broadcast branch, so each
                // notification keeps its own pending intent and extras.
                PendingIntent pendingNotificationActivityIntent = PendingIntent.getActivity(mContext, Integer.parseInt(mActionDetail.getNotifyId()), notificationActivityIntent, flag);
                builder.setContentIntent(pendingNotificationActivityIntent);
                builder.setAutoCancel(true);
                manager.notify(Integer.parseInt(mActionDetail.getNotifyId()), builder.build());
                TGRLog.i("Notification","Notification support Android 12");
            } else {
                Intent notificationIntent = new Intent(mContext, TGRReceiver.class);
                notificationIntent.setAction("io.tangerine.beaconreceiver.android.sdk.Notification");
                notificationIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
                int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(
                        mContext, Integer.parseInt(mActionDetail.getNotifyId()), notificationIntent, flag);
                builder.setContentIntent(pendingNotificationIntent);
                builder.setAutoCancel(true);
                manager.notify(Integer.parseInt(mActionDetail.getNotifyId()), builder.build());
                TGRLog.i("Notification","Notification support below Android 12");
            }

        } catch (NumberFormatException e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Shows or dispatches one action and makes it the current one in mEvent, mActionDetail,
     * mBeaconAction and mParams. With fromStack, the entry chosen by notify id is removed and
     * dispatched at once. Otherwise open-something actions are shown by their window type, and
     * every other type is dispatched with no window.
     */
    private void showDialogIfNeed(BeaconAreaEvent event, BeaconActionDetail actionDetail,
                                  BeaconAction beaconAction, HashMap<String, Object> params,
                                  boolean fromStack) {
        mEvent = event;
        mActionDetail = actionDetail;
        mBeaconAction = beaconAction;
        mParams = params;

        // Opening from a tapped notification counts as the user's confirmation, so no window is
        // shown again.
        if (fromStack) {
            removeLatestNotificationStack();
            callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail,
                    mBeaconAction, mParams, true);
        } else {
            if (actionDetail.getActionType() == ActionType.URLScheme ||
                    actionDetail.getActionType() == ActionType.LaunchBrowser ||
                    actionDetail.getActionType() == ActionType.LaunchOtherAPP ||
                    actionDetail.getActionType() == ActionType.LaunchMicroService) {

                // The previous banner is closed before the new one is prepared.
                closeTGRBanner(); //バナー終了処理
                isShowingBanner = true;

                String actionExec = "";

                if (params != null && params.containsKey("tsActionExec")) {
                    actionExec = (String) params.get("tsActionExec");
                }

                // BannerStandard shows a plain alert dialog after logging a NOTIFICATION.
                if ("BannerStandard".equals(actionDetail.getNotificationWindowType())){
                    //iOS標準アラート
                    sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                            TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "NOTIFICATION",
                            actionExec);
                    showStandardIOSAlertUI();

                }else if("BannerTop".equals(actionDetail.getNotificationWindowType())){

                    sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                            TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "NOTIFICATION",
                            actionExec);

                    String URL = actionDetail.getContentUrl();
                    // Image content is downloaded first. The task itself shows the banner and the
                    // background notification, so this path returns before the shared background
                    // check below.
                    if (actionDetail.getContenType().equals("Image") ||
                        actionDetail.getContenType().equals("image_full_size_banner") ||
                        actionDetail.getContenType().equals("image_small_size_banner")) {
                        GetContentImageTask getImageTask = new GetContentImageTask(URL,"top");
                        getImageTask.execute();
                        return;
                    } else {
                        showTGRDialogBanner("top",null);
                    }

                }else if("BannerBottom".equals(actionDetail.getNotificationWindowType())){

                    // ログ送信
                    sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                            TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "NOTIFICATION",
                            actionExec);

                    String URL = actionDetail.getContentUrl();
                    if (actionDetail.getContenType().equals("Image") ||
                            actionDetail.getContenType().equals("image_full_size_banner") ||
                            actionDetail.getContenType().equals("image_small_size_banner")) {
                        GetContentImageTask getImageTask = new GetContentImageTask(URL,"bottom");
                        getImageTask.execute();
                        return;
                    } else {
                        showTGRDialogBanner("bottom",null);
                    }

                }else if("BannerMid".equals(actionDetail.getNotificationWindowType())){

                    // ログ送信
                    sendActionLogToTGRServer(mEvent, mBeaconAction, mActionDetail,
                            TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC(), "NOTIFICATION",
                            actionExec);
                    String URL = actionDetail.getContentUrl();
                    // BannerMid shows the centered dialog. Images and the site map are fetched by
                    // tasks that finish the work themselves, a movie is downloaded and then shown,
                    // and any other content shows text only.
                    if (actionDetail.getContenType().equals("Image")) {
                        GetContentImageTask getImageTask = new GetContentImageTask(URL, null);
                        getImageTask.execute();
                        return;
                    } else if (actionDetail.getContenType().equals("Movie")) {
                        // Unlike the image cases, this path does not return, so the background
                        // notification below is posted while the video downloads.
                        GetVideoTask getImageTask = new GetVideoTask(URL);
                        getImageTask.execute();
                    } else if (actionDetail.getContenType().equals("Map")) {
                        // Uses the beacon's site GPS, stored as "lat:lng", to fetch a static map
                        // image.
                        GetImageTask getImageTask = new GetImageTask(mBeaconAction.getBeacon().getSiteGPS());
                        getImageTask.execute();
                        return;
                    } else {
                        showTGRDialog(null,null);
                    }
                }else{
                    //表示指定されていない場合は未設定として扱う
                    callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail,
                            mBeaconAction, mParams, false);
                }

                // When the app is not in the foreground, the same action also becomes a system
                // notification if enable_notify is set.
                if (!isMe(mContext)) {
                    showBackgroundNotify();
                }
            } else {

                // Actions that show no window close any banner and are dispatched directly.
                closeTGRBanner(); //バナー終了処理

                callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
            }
        }
    }
    /**
     * Moves the scanning service to the foreground only while scanning is enabled in TGRReceiver;
     * failures are logged.
     */
    private void startForegroundService() {
        try {
            if (mApi != null) {
                if (TGRReceiver.isScanEnabled(mContext)) {
                    mApi.startServiceAsForeground();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void stopForegroundService() {
        try {
            if (mApi != null) {
                if (TGRReceiver.isScanEnabled(mContext)) {
                    mApi.stopServiceAsForeground();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Launches a package, or opens its store page when the package has no launch intent.
     */
    private void startNewActivity(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // We found the activity now start the activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // open the store page for the package
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Takes the beacon-log process interval in seconds from the auth response and applies it in
     * milliseconds: 5 gives 5000. 0 or less restores the 3-second default.
     */
    private void updateMaximumWaitTime() {
        // update maximum wait time
        try {
            if (mApi != null && mApi.getAuthAppResponse() != null) {
                long waitTime = mApi.getAuthAppResponse().getBeaconLogProcessInterval();
                if (waitTime > 0) {
                    setMaximumWaitTimeForDataCollect(waitTime * 1000);
                } else {
                    setMaximumWaitTimeForDataCollect(defaultMaximumWaitTimeForDataCollect * 1000);
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Reschedules the upload job only when the server's bulk-log interval differs from the one
     * stored last time. An empty value means 3600 s, and a non-numeric one keeps 3600. After
     * rescheduling, each missing last-sent time is set to now; otherwise the matching bulk log is
     * sent if three quarters of the interval have passed.
     */
    private void updateAndSetBulkLogJobService() {
        try {
            // update mode
            SharedPreferences prefs = mContext.getSharedPreferences(
                    "preference_beacon_receiver", Context.MODE_PRIVATE);
            if (mApi != null && mApi.getAuthAppResponse() != null) {
                int logBulkModeInterval = 3600;
                if (!TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval())) {
                    try {
                        logBulkModeInterval = Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval());
                    } catch (NumberFormatException e) {
                        TGRLog.printStackTrace(e);
                    }
                }

                // The -1 default makes a first run differ from any positive interval.
                int lastLogBulkModeInterval = prefs.getInt("LAST_BEACON_LOG_BULK_MODE_INTERVAL", -1);
                if (logBulkModeInterval == lastLogBulkModeInterval) {
                    return;
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("LAST_BEACON_LOG_BULK_MODE_INTERVAL", logBulkModeInterval);
                editor.apply();

                // schedule new bulk service job
                scheduleLogUploadJob(logBulkModeInterval);

                // The same editor is reused after apply; each later apply writes the values added
                // since.
                long lastSentTime = prefs.getLong("LAST_BEACON_BULK_LOG_SENT_TIME", -1);
                if (lastSentTime < 0) {
                    editor.putLong("LAST_BEACON_BULK_LOG_SENT_TIME", System.currentTimeMillis());
                    editor.apply();
                } else if (needToSendBulkLog(logBulkModeInterval)) {
                    // send beacon bulk log
                    sendBeaconActionBulkLog();
                }

                long lastApplicationLogSentTime = prefs.getLong("LAST_APP_LOG_SENT_TIME", -1);
                if (lastApplicationLogSentTime < 0) {
                    editor.putLong("LAST_APP_LOG_SENT_TIME", System.currentTimeMillis());
                    editor.apply();
                } else if (needToSendAppLog(logBulkModeInterval)) {
                    // send application bulk log
                    sendApplicationBulkLog();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Builds and shows the full-width web-view dialog on the UI thread. isReturnFromWebview marks
     * a page opened by the app rather than by a stack entry. For such a page, closing does not
     * touch the stack and scheme links reach the app with null event data. wvWindowApp and
     * wvHeaderApp size and color the window and header, and defaults apply when they are null.
     * fromNotificationAction is passed on as the confirmation flag when a stack entry is removed.
     */
    private void showTGRWebView(String mUrl, boolean isReturnFromWebview, boolean backbutton, boolean closeButton, GetActionDetailsAppResponse.WVWindow wvWindowApp, GetActionDetailsAppResponse.WVHeader wvHeaderApp, boolean fromNotificationAction) {
        try {
            if (mContext == null) {
                return;
            }
            String mUrlParam = validateUrl(mUrl);

            final boolean fromApp = isReturnFromWebview;

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any previous web view is closed first; its dismiss listener sees
                        // isWebViewFinished set and does not advance the stack.
                        closeTGRWebBanner();
                        isShowingBanner = true;
                        // show webView
                        tgrWebViewDialog = new Dialog(mContext);
                        tgrWebViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        tgrWebViewDialog.setContentView(R.layout.custom_dialog_tgr);

                        Window window = tgrWebViewDialog.getWindow();
                        if (window == null) {
                            return;
                        }
                        // No dimming and a transparent background, so the layout's own root view
                        // decides what appears behind the card.
                        window.setDimAmount(0);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(window.getAttributes());

                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);

                        Window activityWindow = ((Activity) mContext).getWindow();
                        Rect frame = new Rect();
                        activityWindow.getDecorView().getWindowVisibleDisplayFrame(frame);

                        lp.width = size.x;
                        // The height is the display height minus the top of the visible frame,
                        // which leaves the status bar uncovered; for example 2280 − 80 = 2200 px.
                        lp.height = size.y - frame.top;
                        window.setAttributes(lp);

                        final RelativeLayout headerView;
                        final ImageButton dialogButton;
                        final TextView titleTextView;
                        final ImageButton backButton;
                        final LinearLayout rootView;
                        final CardView cardView;

                        headerView = tgrWebViewDialog.findViewById(R.id.header_view);
                        dialogButton = tgrWebViewDialog.findViewById(R.id.dialogButtonOK);
                        titleTextView = tgrWebViewDialog.findViewById(R.id.title_txt_view);
                        backButton = tgrWebViewDialog.findViewById(R.id.dialogButtonBack);
                        myWebView = tgrWebViewDialog.findViewById(R.id.tgr_webview);
                        rootView = tgrWebViewDialog.findViewById(R.id.root_view);
                        cardView = tgrWebViewDialog.findViewById(R.id.content_card_view);

                        if (wvHeaderApp != null) {

                            final ViewGroup.LayoutParams headerViewParams;
                            headerViewParams = headerView.getLayoutParams();
                            // Header height in dp, with a floor of 50: a configured 40 becomes 50
                            // dp, which is 150 px at density 3.
                            headerViewParams.height = convertDpToPx(mContext, Math.max(wvHeaderApp.getWvHdrHeight(), 50));

                            String wvHdrBgColor = TextUtils.isEmpty(wvHeaderApp.getWvHdrBgColor()) ? "#FFFFFF" : wvHeaderApp.getWvHdrBgColor();
                            try {
                                headerView.setBackgroundColor(Color.parseColor(wvHdrBgColor));
                            } catch (Exception e) {
                                headerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                TGRLog.printStackTrace(e);
                            }

                            // The URL mode defaults to 2. Mode 1 shows the requested URL as the
                            // title; any other mode shows the configured title if one is set.
                            int wvHdrUrlMode = wvHeaderApp.getWvHdrUrlMode() > 0 ? wvHeaderApp.getWvHdrUrlMode() : 2;
                            String titleBarText = wvHeaderApp.getWvHdrTitle();
                            if (wvHdrUrlMode == 1 && !TextUtils.isEmpty(mUrl)) {
                                titleTextView.setText(mUrl);
                            } else if (!TextUtils.isEmpty(titleBarText)) {
                                titleTextView.setText(titleBarText);
                            }
                            String wvHdrObjectColor = TextUtils.isEmpty(wvHeaderApp.getWvHdrObjectColor()) ? "#000000" : wvHeaderApp.getWvHdrObjectColor();
                            try {
                                dialogButton.setColorFilter(Color.parseColor(wvHdrObjectColor));
                                titleTextView.setTextColor(Color.parseColor(wvHdrObjectColor));
                                backButton.setColorFilter(Color.parseColor(wvHdrObjectColor));
                            } catch (Exception e) {
                                dialogButton.setColorFilter(Color.parseColor("#000000"));
                                titleTextView.setTextColor(Color.parseColor("#000000"));
                                backButton.setColorFilter(Color.parseColor("#000000"));
                                TGRLog.printStackTrace(e);
                            }

                            headerView.requestLayout();
                        }

                        int hdrHeight = 0;
                        if (wvWindowApp != null) {

                            // The window mode defaults to 1, the plain full-size layout; mode 2
                            // floats the card over a colored background.
                            int webWindowMode = wvWindowApp.getWvWinMode() > 0 ? wvWindowApp.getWvWinMode() : 1;
                            if (webWindowMode == 2) {
                                // The background mode defaults to 2. Mode 1 makes the color fully
                                // transparent, mode 2 sets alpha 127 (about half), and any other
                                // value makes it opaque.
                                int webWindowBg = wvWindowApp.getWvWinBgMode() > 0 ? wvWindowApp.getWvWinBgMode() : 2;
                                // set back background
                                String wvWinBgColor = TextUtils.isEmpty(wvWindowApp.getWvWinBgColor()) ? "#000000" : wvWindowApp.getWvWinBgColor();
                                try {
                                    rootView.setBackgroundColor(Color.parseColor(wvWinBgColor));
                                } catch (Exception e) {
                                    rootView.setBackgroundColor(Color.parseColor("#000000"));
                                    TGRLog.printStackTrace(e);
                                }
                                if (webWindowBg == 1) {
                                    rootView.getBackground().setAlpha(0);
                                } else if (webWindowBg == 2) {
                                    rootView.getBackground().setAlpha(127);
                                } else {
                                    rootView.getBackground().setAlpha(255);
                                }

                                // Top offset in dp, 50 when unset or not positive; at density 3
                                // that is 150 px.
                                hdrHeight = convertDpToPx(mContext, wvWindowApp.getWvWinTopY() <= 0 ? 50 : wvWindowApp.getWvWinTopY());
                                int widthPart = size.x;
                                if (wvWindowApp.getWvWinWidth() > 0) {
                                    // Width as a percentage of the screen, capped at full width:
                                    // 90 on a 1080 px screen gives 972 px.
                                    widthPart = Math.round((size.x * (wvWindowApp.getWvWinWidth() / 100f)));
                                    if (widthPart > size.x) {
                                        widthPart = size.x;
                                    }
                                }

                                int sideOffsetX = 0;
                                if (size.x != widthPart) {
                                    // Centers the card: (1080 − 972) / 2 = 54 px on each side.
                                    sideOffsetX = Math.round((size.x - widthPart) / 2f);
                                }

                                // An offset taller than the visible area is dropped so that the
                                // card height stays positive. With 150 px on 2200 px, the card is
                                // 2200 − 150 = 2050 px tall.
                                if (hdrHeight > (size.y - frame.top)) {
                                    hdrHeight = 0;
                                }

                                int cardViewHeight = (size.y - frame.top - hdrHeight);

                                cardView.setX(sideOffsetX);
                                cardView.setY(hdrHeight);

                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                                // The width is kept when it fits beside the left offset; otherwise
                                // it is cut to the remaining space.
                                if (widthPart > 0 && widthPart <= (size.x - sideOffsetX)) {
                                    params.width = widthPart;
                                } else {
                                    params.width = (size.x - sideOffsetX);
                                }
                                params.height = cardViewHeight;
                            }

                            // The close action defaults to 3; any value above 1 makes a tap on the
                            // background act like the close button.
                            int wvWindowCloseActionType = wvWindowApp.getWvWinCloseActionType() > 0 ? wvWindowApp.getWvWinCloseActionType() : 3;
                            if (wvWindowCloseActionType > 1) {
                                rootView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogButton.performClick();
                                    }
                                });
                            }

                            cardView.requestLayout();
                        }

                        // Insecure resources are not loaded into secure pages.
                        myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        myWebView.setWebChromeClient(new WebChromeClient());
                        myWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                                // The comparison is on the host only, so any path on the banner's
                                // host counts. Navigating to another host turns the bridge off
                                // until a page on the banner's host starts loading again.
                                isBannerHostPage = TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrlParam).getHost());
                                try {
                                    // The back button is fully opaque only when the history allows
                                    // going back; otherwise it is dimmed to alpha 127.
                                    if (view.canGoBack()) {
                                        backButton.setImageAlpha(255);

                                        if (wvHeaderApp == null || TextUtils.isEmpty(wvHeaderApp.getWvHdrObjectColor())){
                                            backButton.setColorFilter(Color.parseColor("#000000"));
                                        }else{
                                            backButton.setColorFilter(Color.parseColor(wvHeaderApp.getWvHdrObjectColor()));
                                        }

                                    } else {
                                        backButton.setImageAlpha(127);
                                    }
                                } catch (Exception e) {
									if (view.canGoBack()) {
                                        backButton.setImageAlpha(255);
                                        backButton.setColorFilter(Color.parseColor("#000000"));
                                    } else {
                                        backButton.setColorFilter(Color.parseColor("#000000"));
										backButton.setImageAlpha(127);
                                    }
                                
                                    TGRLog.printStackTrace(e);
                                }
                            }

                            // Load errors close the web view. For stack entries, the entry is
                            // removed (by the NONE rule) and the next one is shown.
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                // close web view
                                closeTGRWebBanner();

                                // remove notification from stack if not from app
                                if (!fromApp) {
                                    removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                    // show next web view/dialog
                                    showDialogFromNotificationStackIfExist();
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                /** openbrowser:/// opens the url in an external browser,
                                 * tgr-scheme:// is passed on to the app
                                 */
                                if (url.contains("openbrowser:///")) {
                                    // replaceAll takes a regular expression. These prefixes
                                    // contain no special characters, so they match literally
                                    // wherever they occur.
                                    url = url.replaceAll("openbrowser:///", "");
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    mContext.startActivity(i);
                                    return true;
                                } else if (url.contains("tgr-scheme://")) {
                                    closeTGRWebBanner();
                                    // The rest of the URL goes to getURLSchemeinWebview, with the
                                    // current action data for stack entries or with nulls for
                                    // pages opened by the app.
                                    url = url.replaceAll("tgr-scheme://", "");

                                    if (!fromApp) {
                                        // send url scheme response
                                        mBeaconReceiverApplicationListener.getURLSchemeinWebview(mEvent, mActionDetail, mBeaconAction, mParams, url);

                                        // remove notification from stack if not from app
                                        removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                        // show next web view/dialog
                                        showDialogFromNotificationStackIfExist();
                                    } else {
                                        mBeaconReceiverApplicationListener.getURLSchemeinWebview(null, null, null, null, url);
                                    }

                                    return true;
                                }
                                // Otherwise allow the OS to handle it
                                return false;
                            }
                        });

                        // JavaScript is needed for the page to call the bridge and to receive
                        // barcodeFromSDK and currentSiteFromSDK.
                        myWebView.getSettings().setJavaScriptEnabled(true); // Enable Javascript
                        // Pages call it as AndroidBarcodeJSBridge.startBarcodeScan() or
                        // AndroidBarcodeJSBridge.getCurrentSite().
                        myWebView.addJavascriptInterface(new AndroidBarcodeJSBridge(mContext), "AndroidBarcodeJSBridge");
                        myWebView.loadUrl(mUrlParam);

                        // Close dismisses the dialog in code and, for stack entries, advances the
                        // stack itself; isWebViewFinished stops the dismiss listener from doing it
                        // again.
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeTGRWebBanner();
                                if (!fromApp) {
                                    removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                    // show next web view/dialog
                                    showDialogFromNotificationStackIfExist();
                                }
                            }
                        });

                        // from Application SDK
                        if (fromApp) {
                            // Pages opened by the app hide the back button when backbutton is
                            // false; stack entries hide it when the detail's BackButton is
                            // "false".
                            if (!backbutton) {
                                backButton.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            String backButtonMode = mActionDetail.getBackButton();
                            if (backButtonMode != null && backButtonMode.equals("false")) {
                                backButton.setVisibility(View.INVISIBLE);
                            }
                        }

                        // hide the header when neither back nor close button is wanted
                        boolean ishide = true;

                        if (fromApp) {
                            if (backbutton || closeButton) {
                                ishide = false;
                            }
                        } else {
                            // Stack entries keep the header unless both CloseButton and BackButton
                            // are the string "false"; a null value counts as shown.
                            if (!"false".equals(mActionDetail.getCloseButton()) || !"false".equals(mActionDetail.getBackButton())) {
                                ishide = false;
                            }
                        }

                        if (ishide) {
                            headerView.setVisibility(View.GONE);
                        }

                        backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back only navigates the web history; it does not close the
                                // dialog.
                                if (myWebView.canGoBack()) {
                                    myWebView.goBack();
                                }
                            }
                        });

                        // Handles dismissals not started by closeTGRWebBanner, such as the system
                        // back key, and then resets the flag for the next web view.
                        tgrWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isWebViewFinished) {
                                    closeTGRWebBanner();

                                    // remove notification from stack if not from app
                                    if (!fromApp) {
                                        removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                        // show next web view/dialog
                                        showDialogFromNotificationStackIfExist();
                                    }
                                }
                                isWebViewFinished = false;
                            }
                        });

                        tgrWebViewDialog.show();

                        // slide the card in
                        int fromHeight = (size.y - frame.top);
                        int toHeight = hdrHeight;
                        // The card slides up from the bottom of the visible area to its top
                        // offset, which is 0 in the full-size mode.
                        webViewAnimation(rootView, cardView, fromHeight, toHeight);

                        rootView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    // prefixes "http://" when the url has no http/https scheme
    private String validateUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Fades the root view in over 100 ms. When the fade ends, the card becomes visible and slides
     * over 350 ms at constant speed.
     */
    private void webViewAnimation(final LinearLayout rootView, final CardView cardView, float fromHeight, float toHeight) {
        try {
            final ObjectAnimator animation1 = ObjectAnimator.ofFloat(cardView, "translationY", fromHeight, toHeight);
            animation1.setDuration(350);
            animation1.setInterpolator(new LinearInterpolator());

            ObjectAnimator animation2 = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1.0f);
            animation2.setDuration(100);
            animation2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cardView.setVisibility(View.VISIBLE);
                    animation1.start();
                }
            });
            animation2.start();
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Methods callable from page JavaScript. The WebView calls them on a background thread, so the
     * work they start posts its UI changes to the activity's UI thread.
     */
    public class AndroidBarcodeJSBridge {

        public Context mContext;

        public AndroidBarcodeJSBridge(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void getCurrentSite() {
            // Replies asynchronously through currentSiteFromSDK, not through a return value.
            if (!isBannerHostPage) return;
            getCurrentSiteValues();
        }

        // starts a barcode scan
        @JavascriptInterface
        public void startBarcodeScan() {
            if (!isBannerHostPage) return;
            // Scan results go back to the page through barcodeFromSDK. Without camera permission
            // nothing reaches the page, and the camera dialog thread starts.
            scanBarcode(false, false, null);
        }

        // does nothing
        @JavascriptInterface
        public void stopBarcodeScan() {

        }
    }

    /**
     * Returns whether the active network is a connected Wi-Fi connection.
     */
    private boolean wifiCheck() {
        // Compares the network type name with "WIFI".
        boolean wifi = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if ((ni != null) && (ni.isConnected()) && (ni.getTypeName().equals("WIFI"))) {
                wifi = true;
            }
        }
        return wifi;
    }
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
        // Needs the context from start(). Persists the ids and flags, creates the notification
        // channels and stops any running scan. It then starts InitializeThread, which waits for
        // the service, and registers the DO_ACTION and in-store receiver. Each call registers a
        // new receiver.
        if (null == mContext) return false;
        // The handsetIdMode and applicationURL booleans are stored as enable_adid and
        // enable_notify.
        saveInitParams(applicationId, developerId, serviceId, handsetIdMode,applicationURL);
        setUpNotificationChannel(mContext);

        mDeveloperId = developerId;
        mApplicationId = applicationId;
        mServiceId = serviceId;
        // A running scan is stopped before the new ids take effect.
        if (null != mApi && mApi.isScanning()) {
            mApi.stopScanning();
        }
        mJobScheduler = (JobScheduler) mContext.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        synchronized (mSync) {
            Thread thread = new InitializeThread();
            thread.start();
            mInitializeThread = thread;
        }
        receiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DO_ACTION");
        intentFilter.addAction("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent");
        // The flag exists from Android 13; with it, only this app's broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, intentFilter);
        }
        return false;
    }

    /**
     * Opens the in-store URL from the stored auth response in the app web view. The header and
     * window settings are copied into the options JSON, which showAppWebView parses back. The back
     * and close buttons show when their stored values are 1. Without a stored response nothing
     * opens.
     */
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

        JSONObject headerWindowObj = new JSONObject();
        headerWindowObj.put("wvWindow", wvWindow);
        headerWindowObj.put("wvHeader", wvHeaders);

        if (authAppResponse != null) {
            showAppWebView(authAppResponse.getInStoreUrl(), authAppResponse.getBackButton() == 1, authAppResponse.getCloseButton() == 1, headerWindowObj);
        }
    }

    /**
     * Gets tangerine sdk version.
     *
     * @return the tangerine sdk version
     */
    public String getTangerineSDKVersion() {
        // Returns "" if reading the version throws.
        String tgrSdkVersion = "";
        try {
            tgrSdkVersion = TGRSystemInfo.getTangerineSDKVer();
        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
        return tgrSdkVersion;
    }

    /**
     * Parses the interval string from the auth response as a long; 0 without mApi, and a
     * non-numeric value throws NumberFormatException.
     */
    public long getActionExecutionInterval() {
        long actionExecutionIntervalInLong = 0;
        if (mApi != null) {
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
        // Number of this app's tasks; 0 when the context is null or the lookup fails.
        // showActionFromNotification treats 0 as "the app must be launched".
        int appTaskSize = 0;
        if (null != context) {
            try {
                ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != activityManager) {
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
        // The app's own setting from setForeGroundService wins. Otherwise the stored
        // IS_FOREGROUND_SERVICE value is used, "OFF" when missing. Errors give false.
        boolean state = false;
        try {

            SharedPreferences preferences = mContext.getSharedPreferences("preference_beacon_receiver",
                    Context.MODE_PRIVATE);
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
        // The second argument goes unchanged to downloadActionDetail, and onTakeAction passes the
        // event's RSSI there. IO failures are reported as NetworkActionDetail and give null.
        BeaconActionDetail detail;
        try {
            detail = mApi.downloadActionDetail(action, i);
        } catch (IOException e) {
            TGRLog.printStackTrace(e);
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
        // Starts or stops the foreground service while scanning is enabled, then stores the title
        // and text so the next call can tell whether anything changed.
        try {
            SharedPreferences preferences = getSharedPreferences();
            boolean isScanEnabled = TGRReceiver.isScanEnabled(mContext);
            if (isScanEnabled) {
                // return if status, title and text are unchanged
                if (previousStatus.equalsIgnoreCase(currentStatus)) {
                    // The same status with the same stored title and text means there is nothing
                    // to do; any difference applies the status again.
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

    /**
     * Passes positive update times on to the service; 0 or less is ignored.
     */
    @Override
    public void checkInitParamUpdateTime(long updateTime) {
        if (null != mApi) {
            if (updateTime > 0) {
                mApi.checkInitParamUpdateTime(updateTime);
            }
        }
    }

    /**
     * After a token refresh: refreshes the UUID list, then re-applies the wait time and the
     * bulk-log schedule from the new auth response, then the in-store button state.
     */
    @Override
    public void onAccessTokenRefreshed(String accessToken, long startScanning) {
        if (null != mApi) {
            mApi.updateUUIDs();
        }
        updateMaximumWaitTime();
        updateAndSetBulkLogJobService();
        if (null != mApi) {
            onInStoreButtonShow(mApi.getAuthAppResponse());
        }

    }

    /**
     * After init parameters change: applies the wait time and bulk-log schedule, then the in-store
     * cache and button.
     */
    @Override
    public void onInitParamRefreshed() {
        updateMaximumWaitTime();
        updateAndSetBulkLogJobService();
        inStoreButtonAfterInitUpdate();
    }

    /**
     * Called when the service binds. Copies the ids, context, host, handset id and scan settings
     * into the API, clears mStarting and wakes the waiting worker threads. It then shows a pending
     * stack entry 250 ms later on the main thread.
     */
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

                // Reading the handset id can need READ_PHONE_STATE. Without it the app gets an
                // OSPermissionException error and setup stops here, which leaves mStarting set, so
                // worker threads wait out their full 3000 ms.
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
                // Each worker's run() is synchronized on the thread object and waits on it while
                // mStarting is set. Notifying under the same monitor ends that wait early. A
                // notify sent before a thread reached wait() has no effect, and that thread waits
                // out its timeout.
                mStarting = false;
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

                // Runs 250 ms later on the main thread. A notify id remembered by
                // showActionFromNotification opens that entry; otherwise the newest entry is
                // shown.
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

    /**
     * Sends beacon logs for detected beacons when the server's BeaconLog mode is "ALL". It sends
     * at most once per scan interval in seconds, and only for events stronger than the minimum
     * RSSI.
     */
    @Override
    public void onDetectBeacons(List<BeaconAreaEvent> list, String s) {
        if (mApi != null && "ALL".equals(mApi.getAuthAppResponse().getBeaconLog())) {
            // Interval 60 with the last send 30,000 ms ago gives 30 < 60, so the batch is skipped;
            // at 60,000 ms it is sent. Non-numeric server values throw NumberFormatException.
            long scanInterval = Long.parseLong(mApi.getAuthAppResponse().getBeaconLogScanInterval());
            SharedPreferences preferences = mContext.getSharedPreferences("preference_beacon_receiver",
                    Context.MODE_PRIVATE);
            String lastSendTime = preferences.getString("beaconLogScanIntervalLastSendTime", "");
            // skip while the scan interval (in seconds) since the last send has not passed
            if (!"".equals(lastSendTime)
                    && (Calendar.getInstance().getTimeInMillis() - Long.parseLong(lastSendTime)) / 1000L < scanInterval) {
                return;
            }
            // Events at or below the minimum RSSI are skipped: with -80, events at -85 and -80 are
            // skipped and an event at -70 is sent.
            for (BeaconAreaEvent event : list) {
                if (event.getRssi() <= Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogMinRssi())) {
                    continue;
                }
                sendBeaconLogToTGRServer(event, TGRSystemInfo.changeLongTimestampToString(event.getTimestamp()), true);
            }
            // The send time is stored as epoch-millisecond text even when every event was filtered
            // out.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("beaconLogScanIntervalLastSendTime", "" + Calendar.getInstance().getTimeInMillis());
            editor.apply();
        }
    }

    /**
     * Forwards service errors to the app with only the exception message.
     */
    @Override
    public void onException(ErrorType errorType, Exception exception) {
        mBeaconReceiverApplicationListener.onError(errorType, exception.getMessage());
    }

    /**
     * Reports a failed start to the app, then starts location updates when the auth response asks
     * for fresh locations in logs.
     */
    @Override
    public void onStartScanning(boolean resultSuccess, String message) {
        TGRLog.i("BeaconReceiver", "onStartScanning scan status : " + resultSuccess + " Message : " + message);
        if (!resultSuccess && null != mBeaconReceiverApplicationListener) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, message);
        }

        if (mApi == null) {
            return;
        }

        if ("ON".equals(mApi.getAuthAppResponse().getUpdatingLocationWhenSendLog()) && mLocationManager != null) {
            mLocationManager.requestLocationUpdates();
        }
    }

    /**
     * Empty until the service is connected.
     */
    public String getHandsetId() {

        if (mApi != null) {
            return mApi.getHandsetId();
        }
        return "";
    }

    /**
     * In ALWAYS or IN_STORE mode, pushes the event into the in-store cache and updates the menu
     * for the site's in-store flag; other modes ignore it.
     */
    @Override
    public void onInStoreActionProcess(BeaconAreaEvent event, BeaconAction action) {
        if (event == null || action == null) {
            return;
        }
        try {
            if (inStoreMode == InStoreBeaconCacheManager.InStoreMode.ALWAYS || inStoreMode == InStoreBeaconCacheManager.InStoreMode.IN_STORE) {
                InStoreBeaconCacheManager.getInstance().pushInStoreBeaconToCache(action, event);
                TGRLog.i("siteInStore", "siteInStore value " + action.getBeacon().getInStore());
                sendInStoreMenuAction(action.getBeacon().getInStore());
            }

        } catch (Exception exception) {
            TGRLog.printStackTrace(exception);
        }
    }

    /**
     * Returns as a map the same values the page receives from getCurrentSite. The map is empty
     * without mApi, and siteId is present only when the cache holds a site other than 0.
     */
    public Map<String, String> getCurrentSiteValuesForApp() {
        Map<String, String> returnable = new HashMap<>();
        if (mApi != null) {
            returnable.put("accessToken", mApi.getAccessToken());
            returnable.put("handsetId", mApi.getHandsetId());
            returnable.put("appUserId", getAppUserId());
            if (InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache() != 0L) {
                returnable.put("siteId", String.valueOf(InStoreBeaconCacheManager.getInstance().getCurrentSiteValuesFromCache()));
            }
        }
        return returnable;
    }

    /**
     * "" until setAppUserID stores an id.
     */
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
        // SSID of a Wi-Fi that is connected or obtaining an address, as reported by the platform,
        // usually in double quotes. Null when Wi-Fi is off or not connected.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
            if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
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
        // Starts this app's launcher activity; nothing happens when the package has no launch
        // intent.
        if (context == null) return;
        try {
            String currentPackageName = TGRSystemInfo.getBundleId(context);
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

    /**
     * Stops the bound service when the controller is garbage-collected. If the superclass
     * finalizer throws, the service is stopped first and the error is rethrown.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            TGRLog.e("BeaconReceiver", "TGR OBJECT DESTROYED : ++++++++++++");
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
    /**
     * Sends the application bulk log once the service is connected or after waiting up to 3000 ms;
     * nothing is sent if mApi is still null then.
     */
    public class SendApplicationBulkLogThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            try {
                if (mStarting) {
                    wait(3 * 1000);
                }
                if (mApi != null) {
                    mApi.sendApplicationBulkLog();
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

    /**
     * Sends the beacon bulk log after the same wait, and only when the auth response's bulk mode
     * is "ON".
     */
    public class SendBeaconActionBulkLogThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            try {
                if (mStarting) {
                    wait(3 * 1000);
                }
                if (mApi != null && mApi.getAuthAppResponse() != null && !TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkMode()) && mApi.getAuthAppResponse().getBeaconLogBulkMode().equals("ON")) {
                    mApi.sendBulkLog(mApi.getHandsetId());
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

    /**
     * Sends a battery and sensor log for a TGR packet. A packet from a different beacon than the
     * previous one is logged at once and restarts the interval. Repeated packets from the same
     * beacon are logged once per sensor-log interval. For example, with 30 s and beacon 7 every
     * second, the first packet sends, later ones are skipped until 30 s pass, then one sends. A
     * packet from beacon 8 in between sends at once and restarts the timer.
     */
    @Override
    public void onTGRPacketScanned(BluetoothDevice device, int rssi, TGRPacket packet) {
        String sensorData = packet.getmSensorData();
        long fwVersion = packet.getmFirmwareVersion();
        long txPower = packet.getmTxPower().ordinal();
        long beaconFrequency = packet.getBeaconFrequency().ordinal();
        long beaconMode = packet.getBeaconMode();
        long lineBeaconFrequency = packet.getLineBeaconFrequency().ordinal();
        String mFwVersion = packet.getFwVersion();
        long isSecure = packet.getIsSecure() ? 1 : 0;
        // Interval in seconds from the auth response; mApi and its response must exist here, and a
        // non-numeric value throws.
        long SensorLogInterval = Long.parseLong(mApi.getAuthAppResponse().getSensorLogInterval());
        if (Calendar.getInstance().getTimeInMillis() - beaconReceive >= (SensorLogInterval * 1000)) {

            beaconReceive = Calendar.getInstance().getTimeInMillis();
            time = true;
        }
        if (packet.getBeaconId() == lastbeaconId) {
            if (time) {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("preference_beacon_receiver", Activity.MODE_PRIVATE);
                String OS = TGRSystemInfo.getAndroidVersion();
                String device_model = TGRSystemInfo.getModelName();
                String device_idfa = sharedPreferences.getString("ADID", "");
                String ipaddress = ipAddress();
                String entity = TGRSystemInfo.getBundleId(mContext);
                String device_screen_size = screenSize();
                String gps_enabled = "";
                String wifi_enabled = "";
                String bluetooth_enabled;
                if (wifiCheck()) {
                    wifi_enabled = "ON";
                } else {
                    wifi_enabled = "OFF";
                }
                if (gpsCheck(mContext)) {
                    gps_enabled = "ON";
                } else {
                    gps_enabled = "OFF";
                }
                if (!bluetoothCheck()) {
                    bluetooth_enabled = "OFF";
                } else {
                    bluetooth_enabled = "ON";
                }
                String ssid = getWifiName(mContext);
                String sdk_created_at = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
                String battery_level = "";
                // Firmware above 0xA071 reports a numeric battery value, which is sent as is;
                // older firmware sends the coded level from convertBatteryLevelToServerValue.
                if (packet.getmFirmwareVersion() > 0xa071) {
                    battery_level = (packet.getNewBattery() + "");
                } else {
                    battery_level = convertBatteryLevelToServerValue(packet.getBeaconBattery());
                }
                if (mLocationManager != null) {
                    mApi.sendBatteryLogInBackground(packet.getBeaconId(), battery_level, packet.getBeaconStatus(), sdk_created_at, OS, device_model, device_idfa, ipaddress, entity,
                            device_screen_size, gps_enabled, wifi_enabled, bluetooth_enabled, ssid, sensorData, txPower, beaconFrequency, fwVersion, beaconMode, lineBeaconFrequency, mFwVersion, isSecure,
                            TGRSystemInfo.getAppState(BeaconReceiverController.isMe(mContext)), mLocationManager.getLatitude(), mLocationManager.getLongitude());
                }
                else {
                    mApi.sendBatteryLogInBackground(packet.getBeaconId(), battery_level, packet.getBeaconStatus(), sdk_created_at, OS, device_model, device_idfa, ipaddress, entity,
                            device_screen_size, gps_enabled, wifi_enabled, bluetooth_enabled, ssid, sensorData, txPower, beaconFrequency, fwVersion, beaconMode, lineBeaconFrequency, mFwVersion, isSecure,
                            TGRSystemInfo.getAppState(BeaconReceiverController.isMe(mContext)), 0, 0);
                }
                time = false;
            }
        } else {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("preference_beacon_receiver", Activity.MODE_PRIVATE);
            String OS = TGRSystemInfo.getAndroidVersion();
            String device_model = TGRSystemInfo.getModelName();
            String device_idfa = sharedPreferences.getString("ADID", "");
            String ipaddress = ipAddress();
            String entity = TGRSystemInfo.getBundleId(mContext);
            String device_screen_size = screenSize();
            String gps_enabled = "";
            String wifi_enabled = "";
            String bluetooth_enabled;
            if (wifiCheck()) {
                wifi_enabled = "ON";
            } else {
                wifi_enabled = "OFF";
            }
            if (gpsCheck(mContext)) {
                gps_enabled = "ON";
            } else {
                gps_enabled = "OFF";
            }
            if (!bluetoothCheck()) {
                bluetooth_enabled = "OFF";
            } else {
                bluetooth_enabled = "ON";
            }
            String ssid = getWifiName(mContext);
            String sdk_created_at = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
            String battery_level = "";

            if (packet.getmFirmwareVersion() > 0xA071) {
                battery_level = packet.getNewBattery() + "";
            } else {
                battery_level = convertBatteryLevelToServerValue(packet.getBeaconBattery());
            }

            if (mLocationManager != null) {
                mApi.sendBatteryLogInBackground(packet.getBeaconId(), battery_level, packet.getBeaconStatus(), sdk_created_at, OS, device_model, device_idfa, ipaddress, entity,
                        device_screen_size, gps_enabled, wifi_enabled, bluetooth_enabled, ssid, sensorData, txPower, beaconFrequency, fwVersion, beaconMode, lineBeaconFrequency, mFwVersion, isSecure,
                        TGRSystemInfo.getAppState(BeaconReceiverController.isMe(mContext)), mLocationManager.getLatitude(), mLocationManager.getLongitude());
            }
            else{
                mApi.sendBatteryLogInBackground(packet.getBeaconId(), battery_level, packet.getBeaconStatus(), sdk_created_at, OS, device_model, device_idfa, ipaddress, entity,
                        device_screen_size, gps_enabled, wifi_enabled, bluetooth_enabled, ssid, sensorData, txPower, beaconFrequency, fwVersion, beaconMode, lineBeaconFrequency, mFwVersion, isSecure,
                        TGRSystemInfo.getAppState(BeaconReceiverController.isMe(mContext)), 0, 0);
            }
            beaconReceive = Calendar.getInstance().getTimeInMillis();
            time = false;
        }
        // Updated after every packet, whether or not a log was sent.
        lastbeaconId = packet.getBeaconId();
    }

    /**
     * Handles one fired beacon action. It may send a RANGE beacon log, then downloads the action
     * detail. Depending on ExecuteAreaInActionOnChange it either executes under a time throttle or
     * always logs, and it stores each executed action in the local database. A null event or
     * action is reported to the app and dropped.
     */
    @Override
    public void onTakeAction(BeaconAreaEvent beaconAreaEvent, BeaconAction action, boolean isActiveEvent) {
        if (beaconAreaEvent == null) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, "Event type is empty.");
            return;
        }
        if (action == null) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, "Action is empty.");
            return;
        }

        // In RANGE mode, only events marked active are logged.
        if (mApi != null && "RANGE".equals(mApi.getAuthAppResponse().getBeaconLog()) && isActiveEvent) {
            sendBeaconLogToTGRServer(beaconAreaEvent, TGRSystemInfo.changeLongTimestampToString(beaconAreaEvent.getTimestamp()), false);
        }

        if (mTGRDatabaseHelper == null && mApi != null && mApi.getmService() != null) {
            mTGRDatabaseHelper = mApi.getmService().getmTGRDatabaseHelper();
        }

        // The event's RSSI is passed as the second argument to the detail download; a failed
        // download ends handling here.
        BeaconActionDetail beaconActionDetail = getBeaconActionDetail(action,beaconAreaEvent.getRssi());
        if(beaconActionDetail == null){
            return;
        }

        // With ExecuteAreaInActionOnChange "OFF", the action runs when gwSet is empty or "on", or
        // when the database reports that the execution interval has passed since the last run.
        if (mApi != null && "OFF".equals(mApi.getAuthAppResponse().getExecuteAreaInActionOnChange())) {
            if(TextUtils.isEmpty(action.getGwSet()) || action.getGwSet().equals("on") || mTGRDatabaseHelper.isOverEnoughTimeToDoAction(beaconAreaEvent, beaconActionDetail, getActionExecutionInterval())) {

                String nowTime = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
                sendActionLog(beaconAreaEvent, action, beaconActionDetail, nowTime);//アクションログを送信
                notifyBeaconReceiverApplicationListener(beaconAreaEvent, action, beaconActionDetail, nowTime);
                mTGRDatabaseHelper.processLocalActionLog(beaconAreaEvent, beaconActionDetail);//TGR_DataBaseに保存
            }
        } else {
            // Otherwise the action log is always sent, but only active events notify the app and
            // are saved.
            String nowTime = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
            sendActionLog(beaconAreaEvent, action, beaconActionDetail, nowTime);//アクションログを送信
            if (isActiveEvent) {
                notifyBeaconReceiverApplicationListener(beaconAreaEvent, action, beaconActionDetail, nowTime);
                mTGRDatabaseHelper.processLocalActionLog(beaconAreaEvent, beaconActionDetail);//TGR_DataBaseに保存
            }
        }
    }

    /**
     * Stops the service and closes both dialogs; does nothing when no context or connection
     * exists.
     */
    public void release() {
        if (mContext != null && mConnection != null) {
            BeaconReceiverService.stop(mContext, mConnection);
            closeTGRBanner();
            closeTGRWebBanner();
        }
    }

    /**
     * Removes recently shown beacon NotificationStack.
     */
    public void removeLatestNotificationStack() {
        // Removes one entry from all four lists: the one at showingIndex, or the newest when
        // showingIndex is -1. It then cancels that entry's system notification by notify id,
        // resets showingIndex and writes the lists back. Does nothing when the stack is empty.
        Gson gson = getGson();
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        List<BeaconAreaEvent> events = getEventsFromNotificationStack();
        List<BeaconActionDetail> actionDetails = getActionDetailsFromNotificationStack();
        List<BeaconAction> actions = getActionsFromNotificationStack();
        List<HashMap<String, Object>> params = getParamsFromNotificationStack();

        if (events.size() == 0) {
            return;
        }

        BeaconActionDetail actionDetail;
        if (showingIndex == -1) {
            actionDetail = actionDetails.get(actionDetails.size() == 0 ? 0 : actionDetails.size() - 1);

            events.remove(events.size() == 0 ? 0 : events.size() - 1);
            actionDetails.remove(actionDetails.size() == 0 ? 0 : actionDetails.size() - 1);
            actions.remove(actions.size() == 0 ? 0 : actions.size() - 1);
            params.remove(params.size() == 0 ? 0 : params.size() - 1);

        } else {
            actionDetail = actionDetails.get(showingIndex);

            events.remove(showingIndex);
            actionDetails.remove(showingIndex);
            actions.remove(showingIndex);
            params.remove(showingIndex);
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(
                Context.NOTIFICATION_SERVICE);

        // The notify id must be numeric; otherwise parseInt throws out of this method before the
        // lists are written back.
        notificationManager.cancel(Integer.parseInt(actionDetail.getNotifyId()));

        showingIndex = -1;

        editor.putString("events", gson.toJson(events));
        editor.putString("actionDetails", gson.toJson(actionDetails));
        editor.putString("actions", gson.toJson(actions));
        editor.putString("params", gson.toJson(params));
        editor.apply();
    }

    /**
     * Stores a log entry with the latest coordinates on a worker thread that first waits for the
     * service. The entry is dropped if mApi is still null after the wait.
     */
    public void saveApplicationLog(final String message) {
        synchronized (mSync) {
            Thread saveApplicationLogThread = new SaveApplicationLogThread(message);
            saveApplicationLogThread.start();
            this.mSaveApplicationLogThread = saveApplicationLogThread;
        }
    }

    /**
     * Opens the barcode scanner on the UI thread when camera permission is granted, and returns
     * true. Results go to the given listener when fromApp is true and to the web page otherwise.
     * Without permission, the listener gets a CameraPermission failure, CameraConfigThread may
     * show the settings dialog, and false is returned.
     */
    public boolean scanBarcode(final boolean isRepeatScan, final boolean fromApp, final BarcodeReceiverListener barcodeReceiverListener) {
        try {
            if (isCameraPermissionGranted()) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BarcodeScanView barcodeScanView = new BarcodeScanView(mContext);
                            barcodeScanView.setRepeatMode(isRepeatScan);
                            barcodeScanView.setListener(new BarcodeReceiverListener() {
                                @Override
                                public void onBarcodeDetected(String value) {
                                    TGRLog.i("BARCODE", "BARCODE :: " + value);
                                    if (fromApp) {
                                        if (barcodeReceiverListener != null) {
                                            barcodeReceiverListener.onBarcodeDetected(value);

                                        }
                                    } else {
                                        sendBarcodeToWebView(value);
                                    }
                                }

                                @Override
                                public void onBarcodeScanFailed(ErrorType errorType, String errorMessage) {
                                    TGRLog.e("BARCODE","BARCODE FAILED " + errorMessage);
                                    if (barcodeReceiverListener != null) {
                                        barcodeReceiverListener.onBarcodeScanFailed(errorType, errorMessage);
                                    }
                                }
                            });
                            barcodeScanView.show();
                        } catch (Exception e) {
                            TGRLog.printStackTrace(e);
                        }
                    }
                });
                return true;
            } else {
                if (barcodeReceiverListener != null) {
                    barcodeReceiverListener.onBarcodeScanFailed(ErrorType.CameraPermission, "Camera permission not granted");
                }
                Thread cameraConfigThread = new CameraConfigThread();
                cameraConfigThread.start();
                this.mCameraConfigThread = cameraConfigThread;
            }
            return false;
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
            return false;
        }
    }

    /**
     * Each call starts a new thread; the field keeps only the latest one.
     */
    public void sendApplicationBulkLog() {
        synchronized (mSync) {
            Thread sendApplicationBulkLogThread = new SendApplicationBulkLogThread();
            sendApplicationBulkLogThread.start();
            this.mSendApplicationBulkLogThread = sendApplicationBulkLogThread;
        }
    }

    public void sendBeaconActionBulkLog() {
        synchronized (mSync) {
            Thread sendBeaconActionBulkLogThread = new SendBeaconActionBulkLogThread();
            sendBeaconActionBulkLogThread.start();
            this.mSendBeaconActionBulkLogThread = sendBeaconActionBulkLogThread;
        }
    }

    /**
     * Stores the id, then resends the user info, which includes it.
     */
    public void setAppUserID(String appUserID) {
        SharedPreferences sharedPreferences = this.mContext.getSharedPreferences("preference_beacon_receiver", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long system_created_at = Calendar.getInstance().getTimeInMillis();
        editor.putString("appUserID", appUserID);
        editor.apply();
        sendUserInfoApp(null);
    }

    /**
     * Persisted under BETWEEN_SCAN_PERIOD, kept for a later connect, and applied to the service at
     * once when it is connected.
     */
    public void setBetweenScanPeriod(long time) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = getEditSharedPreference().edit();
            sharedPreferencesEditor.putLong("BETWEEN_SCAN_PERIOD", time);
            sharedPreferencesEditor.apply();
            betweenScanPeriod = time;
            if (mApi != null) {
                mApi.setBetweenScanPeriod(time);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    /**
     * Also switches TGRLog's debug output.
     */
    public void setDebugEnable(boolean isDebugEnable) {
        this.isDebugEnable = isDebugEnable;
        TGRLog.setDebugMode(isDebugEnable);
    }

    /**
     * Saves the app's choice, which getForeGroundService prefers over the server value. The choice
     * is applied at once while scanning is enabled. Returns false only if something throws.
     */
    public boolean setForeGroundService(boolean isForeground) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString("TGR_FOREGROUND_STATUS_FROM_APP", isForeground ? "ON" : "OFF");
            editor.apply();

            if (TGRReceiver.isScanEnabled(mContext)) {
                if (isForeground) {
                    startForegroundService();
                } else {
                    stopForegroundService();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
            return false;
        }
        return true;
    }

    /**
     * Stored as the enum ordinal, so reordering HandsetId.Type changes the meaning of stored
     * values. The field changes even if saving fails.
     */
    public void setHandsetIdMode(HandsetId.Type handsetIdMode) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = mContext.getSharedPreferences("preference_beacon_receiver", mContext.MODE_PRIVATE).edit();
            sharedPreferencesEditor.putInt("HAND_SET_ID_MODE", handsetIdMode.ordinal());
            sharedPreferencesEditor.apply();
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        mHandsetIdMode = handsetIdMode;
    }

    /**
     * Sets the dialog and custom-notification icon and returns the id it was given.
     */
    @Override
    public int setIconInt(int smallIcon) {
        iconInt = smallIcon;
        return smallIcon;
    }

    /**
     * When set, logs take their coordinates from this object.
     */
    public void setLocationManager(io.tangerine.beaconreceiver.android.sdk.application.LocationManager mLocationManager) {
        this.mLocationManager = mLocationManager;
    }

    /**
     * Not persisted, unlike the other scan setters; updateMaximumWaitTime overwrites it after each
     * auth or init refresh.
     */
    public void setMaximumWaitTimeForDataCollect(long time) {
        try {
            maximumWaitTimeForDataCollect = time;
            if (mApi != null) {
                mApi.setMaximumWaitTimeForDataCollect(time);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    /**
     * Persisted under NEED_COLLECT_DATA_COUNT and applied like the other scan setters.
     */
    public void setNeedCollectBeaconDataCount(long needCollectBeaconDataCount) {
        try {
            SharedPreferences.Editor sharedPreferencesEditor = getEditSharedPreference().edit();
            sharedPreferencesEditor.putLong("NEED_COLLECT_DATA_COUNT", needCollectBeaconDataCount);
            sharedPreferencesEditor.apply();
            this.needCollectBeaconDataCount = needCollectBeaconDataCount;
            if (mApi != null) {
                mApi.setNeedCollectBeaconDataCount(needCollectBeaconDataCount);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    /**
     * notifyIcon, notifyText and notifyTitle are static, so all controllers share them.
     * ScanStartThread hands them to the service again before each scan start.
     */
    @Override
    public void setNotifyIcon(int iconId) {
        notifyIcon = (iconId);
        try {
            SharedPreferences.Editor editor = getEditSharedPreference().edit();
            editor.putInt("NOTIFY_ICON", iconId);
            editor.apply();
            if (mApi != null) {
                mApi.setNotifyIcon(iconId);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    @Override
    public void setNotifyText(String text) {
        notifyText = text;
        try {
            SharedPreferences.Editor editor = getEditSharedPreference().edit();
            editor.putString("NOTIFY_TEXT_STR", text);
            editor.apply();
            if (mApi != null) {
                mApi.setNotifyText(text);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    @Override
    public void setNotifyTitle(String title) {
        notifyTitle = title;
        try {
            SharedPreferences.Editor editor = getEditSharedPreference().edit();
            editor.putString("NOTIFY_TITLE_STR", title);
            editor.apply();
            if (mApi != null) {
                mApi.setNotifyTitle(title);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }

    /**
     * Not persisted; applied when the service connects, or at once if it already is.
     */
    public void setOnlyFireEventClosest(boolean isOnlyFireEventClosest) {
        try {
            this.isOnlyFireEventClosest = isOnlyFireEventClosest;
            if (mApi != null) {
                mApi.setOnlyFireEventClosest(isOnlyFireEventClosest);
            }
        } catch (Exception ex) {
            TGRLog.printStackTrace(ex);
        }
    }    private static final String KEY_SCAN_PERIOD = "SCAN_PERIOD";
    private static final String KEY_RECEIVED_BEACON_DATA_PERIOD = "RECEIVED_BEACON_DATA_PERIOD";

    /**
     * Persisted under RECEIVED_BEACON_DATA_PERIOD and applied like the other scan setters.
     */
    public void setReceiveBeaconDataPeriod(long receiveBeaconDataPeriod) {
        try {
            SharedPreferences prefs = getEditSharedPreference();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_RECEIVED_BEACON_DATA_PERIOD, receiveBeaconDataPeriod);
            editor.apply();
            this.receiveBeaconDataPeriod = receiveBeaconDataPeriod;
            if (mApi != null) {
                mApi.setReceiveBeaconDataPeriod(receiveBeaconDataPeriod);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Persisted under SCAN_PERIOD and applied like the other scan setters.
     */
    public void setScanPeriod(long scanPeriod) {
        try {
            SharedPreferences prefs = getEditSharedPreference();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_SCAN_PERIOD, scanPeriod);
            editor.apply();
            this.scanPeriod = scanPeriod;
            if (mApi != null) {
                mApi.setScanPeriod(scanPeriod);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Opens the stack entry for a tapped notification. With an app task, the entry opens directly.
     * Otherwise the id is remembered and the app is launched, so onBeaconReceiverConnected opens
     * the entry later.
     */
    public void showActionFromNotification(Context context, String notifyId) {
        try {
            int count = getAppTaskCount(context);
            if (count > 0) {
                closeTGRBanner();
                showDialogFromNotificationStackIfExistByNum(notifyId);
            } else {
                this.mNotificationId = notifyId;
                launchApplication(context);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Opens a URL in the SDK web view on the app's own request; an empty URL is reported as
     * InvalidInput. options may hold wvWindow and wvHeader objects, which Gson maps onto the
     * settings classes; a malformed part is logged and left at its default. The second and third
     * arguments become the back-button and close-button flags.
     */
    public void showAppWebView(String url, boolean enableError, boolean showError, JSONObject options) {
        GetActionDetailsAppResponse.WVHeader wvHeader = null;
        GetActionDetailsAppResponse.WVWindow wvWindow = null;
        if (TextUtils.isEmpty(url)) {
            if (this.mBeaconReceiverApplicationListener != null) {
                this.mBeaconReceiverApplicationListener.onError(ErrorType.InvalidInput, "Invalid url");
            }
            return;
        }

        if (options != null) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.enableComplexMapKeySerialization();
                Gson gson = gsonBuilder
                        .create();
                JSONObject wv_window_json = options.optJSONObject("wvWindow");
                if (wv_window_json != null) {
                    wvWindow = gson.fromJson(wv_window_json.toString(), GetActionDetailsAppResponse.WVWindow.class);
                }
                JSONObject wv_header_json = options.optJSONObject("wvHeader");
                if (wv_header_json != null)
                    wvHeader = gson.fromJson(wv_header_json.toString(), GetActionDetailsAppResponse.WVHeader.class);
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }

        // true marks the page as opened by the app, and false is passed as the confirmation flag.
        showTGRWebView(url,true, enableError, showError, wvWindow, wvHeader, false);

    }

    /**
     * Shows a non-cancelable alert on the UI thread. OK asks the system to turn Bluetooth on only
     * when isEnableBluetooth is true, with request code 1001 returned to the activity.
     */
    public void showBluetoothDialog(final boolean isEnableBluetooth, final String title, final String message) {
        try {
            ((Activity) mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            if (isEnableBluetooth) {
                                                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                                ((Activity) mContext).startActivityForResult(enableBtIntent, 1001);
                                                            }
                                                        } catch (Exception e) {
                                                            TGRLog.printStackTrace(e);
                                                        }
                                                    }
                                                }).setCancelable(false).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Non-cancelable alert whose OK opens this app's system settings page, where camera access can
     * be granted.
     */
    public void showCameraPermissionDialog(final String title, final String message) {
        try {
            ((Activity) mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            Intent intent = new Intent(
                                                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                            intent.setData(Uri.fromParts("package",
                                                                    mContext.getPackageName(), null));
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                            mContext.startActivity(intent);
                                                        } catch (Exception e) {
                                                            TGRLog.printStackTrace(e);
                                                        }
                                                    }
                                                }).setCancelable(false).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Shows the newest stack entry through showDialogIfNeed as a fresh action. Nothing happens
     * when the stack is empty or when the four lists differ in length.
     */
    public void showDialogFromNotificationStackIfExist() {
        List<BeaconAreaEvent> mEventList = getEventsFromNotificationStack();
        List<BeaconActionDetail> mActionDetailList = getActionDetailsFromNotificationStack();
        List<BeaconAction> mBeaconActionList = getActionsFromNotificationStack();
        List<HashMap<String, Object>> mParamsList = getParamsFromNotificationStack();

        int eventSize = mEventList.size();
        int actionDetailSize = mActionDetailList.size();
        int beaconActionSize = mBeaconActionList.size();
        int paramsSize = mParamsList.size();

        if (eventSize > 0) {
            if (eventSize == actionDetailSize && actionDetailSize == beaconActionSize && beaconActionSize == paramsSize) {
                int index = eventSize -1;

                BeaconAreaEvent mEvent = mEventList.get(index);
                BeaconActionDetail mActionDetail = mActionDetailList.get(index);
                BeaconAction mBeaconAction = mBeaconActionList.get(index);
                HashMap<String, Object> mParams = mParamsList.get(index);
                showDialogIfNeed(mEvent, mActionDetail, mBeaconAction, mParams, false);
            }
        }
    }

    /**
     * Finds the stack entry whose notify id matches, stores its index in showingIndex, and opens
     * it as confirmed (fromStack true), which removes it and dispatches it without a window. With
     * duplicate ids the last match wins. mNotificationId is cleared whether or not an entry was
     * found.
     */
    public void showDialogFromNotificationStackIfExistByNum(String notifyId) {
        List<BeaconAreaEvent> mEventList = getEventsFromNotificationStack();
        List<BeaconActionDetail> mActionDetailList = getActionDetailsFromNotificationStack();
        List<BeaconAction> mBeaconActionList = getActionsFromNotificationStack();
        List<HashMap<String, Object>> mParamsList = getParamsFromNotificationStack();

        int eventSize = mEventList.size();
        int actionDetailSize = mActionDetailList.size();
        int beaconActionSize = mBeaconActionList.size();
        int paramsSize = mParamsList.size();

        int currentIndex = -1;
        int index = 0;

        for (BeaconActionDetail actionDetail : mActionDetailList) {
            if (actionDetail.getNotifyId().equals(notifyId)) currentIndex = index;
            index++;
        }

        if (eventSize > 0) {
            if (eventSize == actionDetailSize && actionDetailSize == beaconActionSize && beaconActionSize == paramsSize && currentIndex != -1) {
                showingIndex = currentIndex;
                BeaconAreaEvent mEvent = mEventList.get(currentIndex);
                BeaconActionDetail mActionDetail = mActionDetailList.get(currentIndex);
                BeaconAction mBeaconAction = mBeaconActionList.get(currentIndex);
                HashMap<String, Object> mParams = mParamsList.get(currentIndex);
                showDialogIfNeed(mEvent, mActionDetail, mBeaconAction, mParams, true);
            }
        }
        mNotificationId = "";
    }

    /**
     * Posts a custom-layout notification for mActionDetail with an image, title, text, a close
     * action and a show-more action. When latLong is given, show-more opens directions to that
     * point in the package set below; otherwise it opens the activity built into notifyIntent.
     */
    public void showMidBackgroundNotify(Bitmap bitmap, String[] latLong) {
        try {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null)
                return;
            NotificationCompat.Builder builder;

            RemoteViews mLargeView = new RemoteViews(mContext.getPackageName(), R.layout.remote_view_tgr);
            RemoteViews mBigView = new RemoteViews(mContext.getPackageName(), R.layout.notification_bar_tgr);
            Intent mIntent = new Intent(this.mContext, NotificationIntentService.class);
            mIntent.setAction("tgr_action");
            mIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Replaces the intent's target with the class of mContext, so the pending intent opens
            // that activity rather than NotificationIntentService.
            mIntent.setClassName(this.mContext.getApplicationContext().getPackageName(), this.mContext.getClass().getName());
            PendingIntent notifyIntent = PendingIntent.getActivity(this.mContext, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (latLong != null) {
                Uri gmmIntentUri = Uri.parse("geo:" + "35.0" + "," + "139.0");
                String lat = latLong[0];
                String lng = latLong[1];
                gmmIntentUri = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?daddr=%s,%s&dirflg=w", lat, lng));

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                PendingIntent showMoreIntent = PendingIntent.getActivity(this.mContext, 0, mapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mLargeView.setOnClickPendingIntent(R.id.show_more, showMoreIntent);
            } else {
                mLargeView.setOnClickPendingIntent(R.id.show_more, notifyIntent);
            }
            Intent mIntentCancel = new Intent(this.mContext, NotificationIntentService.class);
            mIntentCancel.setAction("cancel");
            mIntentCancel.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
            PendingIntent notifyIntentCancel = PendingIntent.getService(this.mContext, 0, mIntentCancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mLargeView.setOnClickPendingIntent(R.id.close, notifyIntentCancel);

            String app_name = this.mContext.getApplicationInfo().loadLabel(this.mContext.getPackageManager()).toString();

            mLargeView.setTextViewText(R.id.title, app_name);
            mBigView.setTextViewText(R.id.n_title, app_name);

            String text = mActionDetail.getDisplayTitle();
            String sub_text = mActionDetail.getDisplayText();
            mLargeView.setTextViewText(R.id.text, text);
            mLargeView.setTextViewText(R.id.text2, sub_text);
            mLargeView.setImageViewBitmap(R.id.icons, bitmap);

            mLargeView.setImageViewResource(R.id.app_icon, iconInt);
            mBigView.setImageViewResource(R.id.n_image, iconInt);
            mBigView.setTextViewText(R.id.n_text, text);
            mBigView.setTextViewText(R.id.n_text2, sub_text);

            // From Android 8.0 the channel is chosen by the detail's sound flag and registered
            // before the builder is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID;
                String CHANNEL_NAME;
                NotificationChannel notificationChannel = null;
                if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound())) {
                    CHANNEL_ID = mContext.getString(R.string.str_notification_channel_id);
                    CHANNEL_NAME = mContext.getString(R.string.str_notification_channel_name);
                    notificationChannel = createNotificationChannel(false, CHANNEL_NAME, CHANNEL_ID);
                } else {
                    CHANNEL_ID = mContext.getString(R.string.str_notification_channel_id_without_sound);
                    CHANNEL_NAME = mContext.getString(R.string.str_notification_channel_name_without_sound);
                    notificationChannel = createNotificationChannel(true, CHANNEL_NAME, CHANNEL_ID);
                }
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(
                        this.mContext.getApplicationContext(), notificationChannel.getId());
            } else {
                builder = new NotificationCompat.Builder(this.mContext.getApplicationContext(), (String) null);
            }

            if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound()))
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setVisibility(1);
            builder.setSmallIcon(notifyIcon);

            builder.setContentTitle(text);
            builder.setContentText(sub_text);
            builder.mActions.add(new NotificationCompat.Action(notifyIcon, "tes", notifyIntent));
            builder.setAutoCancel(true);
            builder.setContentIntent(notifyIntent);
            builder.setContent(mLargeView);
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            int notifId = Integer.parseInt(mActionDetail.getNotifyId());
            notificationManager.notify(notifId, builder.build());
        } catch (NumberFormatException e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Shows the plain alert on the UI thread. The detail button removes the entry and dispatches
     * the action; the close button removes the entry and shows the next one.
     */
    public void showStandardIOSAlertUI() {
        try {
            ((Activity) this.mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(mActionDetail.getDisplayTitle())
                                        .setMessage(mActionDetail.getDisplayText())
                                        .setPositiveButton(mActionDetail.getDetailButtonCaption(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        removeLatestNotificationStack();
                                                        isShowingBanner = false;
                                                        callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                                                    }
                                                })
                                        .setNegativeButton(mActionDetail.getCloseButtonCaption(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        isShowingBanner = false;
                                                        removeLatestNotificationStack();
                                                        showDialogFromNotificationStackIfExist();
                                                    }
                                                }).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Builds the full-screen center dialog on the UI thread with the title, text and icon, plus
     * either a video (for a non-empty videoPath) or an image. The detail button dispatches the
     * action; the second button and the close icon only drop the entry and show the next one. An
     * empty videoPath with no bitmap shows text only.
     */
    public void showTGRDialog(final String videoPath, final Bitmap bmp) {
        try {
            initTGRBannerRoot();
            ((Activity) this.mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            closeTGRBanner();
                            isShowingBanner = true;
                            try {
                                tgrDialog = new Dialog(mContext);
                                tgrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                tgrDialog.setContentView(R.layout.custome_dialog2_tgr);
                                tgrDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                                Window window = tgrDialog.getWindow();
                                wlp.copyFrom(window.getAttributes());
                                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                                Point size = new Point();

                                display.getSize(size);

                                int width = size.x;
                                int height = size.y;
                                wlp.width = width ;
                                wlp.height = height;
                                window.setAttributes(wlp);

                                TextView title = (TextView) tgrDialog.findViewById(R.id.title);
                                TextView message2 = (TextView) tgrDialog.findViewById(R.id.message2);

                                String text = mActionDetail.getDisplayTitle();
                                String sub_text = mActionDetail.getDisplayText();
                                title.setText(text);
                                message2.setText(sub_text);

                                RelativeLayout _centerView = (RelativeLayout) tgrDialog.findViewById(R.id.centerView);
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) _centerView.getLayoutParams();
                                // Missing or empty text hides the second line and removes the
                                // center view's margins.
                                if (mActionDetail.getDisplayText() == null) {
                                    message2.setVisibility(View.GONE);
                                    params.setMargins(0, 0, 0, 0);
                                } else if (mActionDetail.getDisplayText().equals("")) {
                                    message2.setVisibility(View.GONE);
                                    params.setMargins(0, 0, 0, 0);
                                }

                                ImageView _imageView = (ImageView) tgrDialog.findViewById(R.id.image);
                                ImageView _icon_image_view = (ImageView) tgrDialog.findViewById(R.id.icon_image_view);
                                _icon_image_view.setImageResource(iconInt);
                                TextView tgr_alert_title_label = (TextView) tgrDialog.findViewById(R.id.tgr_alert_title_label);
                                Button positive_button = (Button) tgrDialog.findViewById(R.id.positive_button);
                                positive_button.setText(mActionDetail.getDetailButtonCaption());
                                positive_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                                    }
                                });
                                Button positive_button2 = (Button) tgrDialog.findViewById(R.id.positive_button2);
                                positive_button2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        showDialogFromNotificationStackIfExist();
                                    }
                                });
                                ImageButton closeButton = (ImageButton) tgrDialog.findViewById(R.id.close_button);
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        showDialogFromNotificationStackIfExist();
                                    }
                                });

                                // An empty path, which GetVideoTask returns on failure, shows no
                                // video.
                                if (videoPath != null) {
                                    if (videoPath.equals("") == false) {
                                        tgrDialog.findViewById(R.id.video_rap_view).setVisibility(View.VISIBLE);
                                        final VideoView videoView =
                                                (VideoView) tgrDialog.findViewById(R.id.tgr_video_view);
                                        videoView.setVideoPath(videoPath);
                                        videoView.setOnPreparedListener(
                                                new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                                        mediaPlayer.setOnVideoSizeChangedListener(
                                                                new MediaPlayer.OnVideoSizeChangedListener() {
                                                                    @Override
                                                                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                                                        MediaController mc = new MediaController(mContext);
                                                                        videoView.setMediaController(mc);
                                                                        mc.setAnchorView(videoView);

                                                                        // move the controller into the dialog's video wrapper
                                                                        ViewGroup mcParent;
                                                                        // The controller is detached from the place it
                                                                        // attached itself and added inside the dialog's
                                                                        // wrapper.
                                                                        mcParent = (ViewGroup) mc.getParent();
                                                                        mcParent.removeView(mc);
                                                                        FrameLayout videoViewWrapper =
                                                                                (FrameLayout) tgrDialog.findViewById(R.id.videoViewWrapper);
                                                                        videoViewWrapper.addView(mc);
                                                                        mc.setVisibility(View.VISIBLE);
                                                                    }
                                                                });

                                                        // Playback is started and paused at once, which
                                                        // leaves the video paused at its start for the
                                                        // controller.
                                                        videoView.start();
                                                        videoView.pause();
                                                    }
                                                });
                                    }
                                } else if (bmp != null) {
                                    _imageView.setImageBitmap(bmp);
                                }
                                tgrDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * Stores the context and listener and starts the service. mStarting stays true until
     * onBeaconReceiverConnected, so worker threads wait for the service. A failing start is
     * reported as NetworkAuth.
     */
    public void start(Context context, BeaconReceiverListener listener) {
        mContext = context;
        mBeaconReceiverApplicationListener = listener;

        try {
            mConnection = BeaconReceiverService.start(mContext, this);
            mStarting = true;
        } catch (Exception e) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, e.getMessage());
            return;
        }

    }
    /**
     * Checks, in order, the server's Scannable flag, the network, coarse location permission,
     * location services and Bluetooth. At the first failure it saves the scan status as false and,
     * except for the Scannable flag, reports to the app. A scan that is already running returns
     * true without a new thread. Otherwise the status is saved and ScanStartThread starts, 3000 ms
     * later if stopScanning was called before.
     */
    public boolean startScanning() {
        if (mApi != null) {
            if (mApi.getAuthAppResponse() != null) {
                String isScannable = mApi.getAuthAppResponse().getScannable();
                if (isScannable != null && isScannable.equals("OFF")) {
                    saveScanStatus(false);
                    return false;
                }
            }
        }
        if (!isNetworkAvailable()) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Failed to get an access token from the server on startScanning().");
            saveScanStatus(false);
            return false;
        }

        if (!checkLocationPermission(mContext)) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Location permission is not granted");
            saveScanStatus(false);
            return false;
        }

        if (!isLocationEnabled(mContext)) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Location not enabled");
            saveScanStatus(false);
            return false;
        }

        // Bluetooth being off also starts BluetoothConfigThread, which may prompt the user to turn
        // it on.
        if (!bluetoothCheck()) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Bluetooth is not available.");
            saveScanStatus(false);
            // Start background thread for Bluetooth configuration notification dialog
            mBluetoothConfigThread = new BluetoothConfigThread();
            mBluetoothConfigThread.start();
            return false;
        } else {
            if (mApi != null && mApi.isScanning()) {
                return true;
            }
        }
        saveScanStatus(true);

        // new Handler() binds to the caller's Looper, so this path needs a caller that has one,
        // such as the main thread.
        if (isStopped) {
            // Restarting right after a stop: delay the scan start thread
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSync) {
                        mStartScanningThread = new ScanStartThread();
                        mStartScanningThread.start();
                    }
                    isStopped = true;
                }
            }, 3000);
        } else {
            synchronized (mSync) {
                mStartScanningThread = new ScanStartThread();
                mStartScanningThread.start();

            }
        }
        return true;
    }
    /**
     * Stop scanning for Beacons.
     */
    public void stopScanning() {

        // Marks the stop for startScanning's delay. When a scan is running, it also removes
        // location updates and stops the scan on a worker thread that waits for the service.
        isStopped = true;
        if (mApi != null && mApi.isScanning()) {

            if (mApi != null && mLocationManager != null) {
                mLocationManager.removeLocationUpdates();
            }
            synchronized (mSync) {
                mStopScanningThread = new StopScanningThread();
                mStopScanningThread.start();
            }
        }
    }
    /**
     * Sets the notify id that onBeaconReceiverConnected opens after connecting.
     */
    public void updateNotificationId(String id) {
        mNotificationId = id;
    }
    public void getBeacon() {

    }

    @Override
    public void onActionListRefreshed(BeaconReceiverActionList list) {
    }

    @Override
    public void onAreaEvent(BeaconAreaEvent event, BeaconAction action) {
    }

    @Override
    public void onBeaconReceiverDisconnected() {
    }

    @Override
    public void onDetectBeacon(BeaconAreaEvent event, boolean z, String s) {
    }

    @Override
    public void onIBeaconPacketScanned(BluetoothDevice device, int i, IBeaconPacket packet) {
    }

    @Override
    public void onReceiveBeaconData(ServiceTask.Data data) {
    }

    /**
     * Builds the top or bottom banner dialog on the UI thread: position "top" picks the top
     * layout, and any other value picks the bottom one. Both buttons remove the entry. The detail
     * button dispatches the action, and the cross shows the next entry.
     */
    public void showTGRDialogBanner(final String position, final Bitmap bmp) {
        try {
            initTGRBannerRoot();
            ((Activity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        closeTGRBanner();
                        isShowingBanner = true;
                        tgrDialog = new Dialog(mContext);
                        tgrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        if (position.equals("top"))
                            tgrDialog.setContentView(R.layout.custom_dialog1_tgr);
                        else
                            tgrDialog.setContentView(R.layout.custom_dialog3_tgr);
                        tgrDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        Window window = tgrDialog.getWindow();
                        lp.copyFrom(window.getAttributes());
                        //This makes the dialog take up the full screen size
                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int screenWidth = size.x;
                        lp.width = screenWidth;
                        lp.height = size.y;

                        window.setAttributes(lp);


                        tgrDialog.show();
                        TextView title = (TextView) tgrDialog.findViewById(R.id.title);
                        TextView message = (TextView) tgrDialog.findViewById(R.id.message);

                        title.setText(mActionDetail.getDisplayTitle());
                        message.setText(mActionDetail.getDisplayText());

                        ImageView img = (ImageView) tgrDialog.findViewById(R.id.dialogButtonOK);
                        img.setImageResource(iconInt);

                        // Content branches: a bitmap with content Image or image_full_size_banner
                        // and a non-empty title shows the image with the title and the second
                        // button. A small-banner bitmap shows the small image with the text. A
                        // full-size bitmap with an empty title shows the image alone. No bitmap
                        // and empty text shows the title-only view. Anything else keeps title and
                        // text.
                        Button positiveButton = (Button) tgrDialog.findViewById(R.id.positive_button);


                        // if full size banner....
                        if (bmp != null && (mActionDetail.getContenType().equals("image_full_size_banner") || mActionDetail.getContenType().equals("Image")) && !mActionDetail.getDisplayTitle().equals("")) {
                            ImageView bannerImageOnly = (ImageView) tgrDialog.findViewById(R.id.banner_only_image2);
                            bannerImageOnly.setImageBitmap(bmp);
                            bannerImageOnly.setVisibility(View.VISIBLE);
                            positiveButton = (Button) tgrDialog.findViewById(R.id.positive_button2);
                            positiveButton.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        }
                        //  small size image...
                        else if (bmp != null && (mActionDetail.getContenType().equals("image_small_size_banner"))) {
                            ImageView smallImageOnly = (ImageView) tgrDialog.findViewById(R.id.small_image_view);
                            smallImageOnly.setVisibility(View.VISIBLE);
                            smallImageOnly.setImageBitmap(bmp);
                            TextView bannerText = (TextView) tgrDialog.findViewById(R.id.message2);
                            bannerText.setText(mActionDetail.getDisplayText());
                            bannerText.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);

                        }
                        //  full size image
                        else if (bmp != null && (mActionDetail.getContenType().equals("image_full_size_banner"))) {
                            ImageView bannerImageOnly = (ImageView) tgrDialog.findViewById(R.id.banner_only_image);
                            bannerImageOnly.setImageBitmap(bmp);
                            bannerImageOnly.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);
                            title.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.none).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.cardView1).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        } else if (bmp == null && mActionDetail.getDisplayText().equals("")) {
                            tgrDialog.findViewById(R.id.title_only_view).setVisibility(View.VISIBLE);
                            ImageView img1 = (ImageView) tgrDialog.findViewById(R.id.dialogButtonOK4);
                            img1.setImageResource(iconInt);
                            TextView onlyOfferText = (TextView) tgrDialog.findViewById(R.id.only_title_text_view);

                            onlyOfferText.setText(mActionDetail.getDisplayTitle());

                            title.setVisibility(View.GONE);
                            message.setVisibility(View.GONE);
                            img.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.none).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.cardView1).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        }


                        // The cross drops the entry and shows the next one without dispatching.
                        ImageButton crossIconButton = (ImageButton) tgrDialog.findViewById(R.id.close_image_button);

                        crossIconButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                closeTGRBanner();
                                removeLatestNotificationStack();
                                showDialogFromNotificationStackIfExist();
                            }
                        });
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                closeTGRBanner();
                                removeLatestNotificationStack();
                                callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                            }
                        });
                    } catch (Exception c) {
                        c.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }
    /**
     * After waiting for the service, shows the camera settings dialog when permission is missing
     * and the server enables that dialog. It uses the server texts or the localized defaults.
     */
    public class CameraConfigThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }

                if (mApi != null && mConnection != null) {
                    if (!isCameraPermissionGranted()) {
                        // Shows camera dialog only when user has enabled camera dialog in configuration.
                        if (mApi.getCameraEnableDialogStatus()) {
                            String dialogTitle = TextUtils.isEmpty(mApi.getCameraEnableDialogTitle()) ? mContext.getString(R.string.str_camera_enable_title) : mApi.getCameraEnableDialogTitle();
                            String dialogMessage = TextUtils.isEmpty(mApi.getCameraEnableDialogText()) ? mContext.getString(R.string.str_camera_enable_text) : mApi.getCameraEnableDialogText();

                            showCameraPermissionDialog(dialogTitle, dialogMessage);
                        }
                    }
                }
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

    /**
     * After waiting for the service: with no adapter, shows the unsupported dialog if the server
     * enables it; with Bluetooth off, shows the enable dialog if the server enables it. Without a
     * connected service, only the enable dialog with default texts is shown.
     */
    public class BluetoothConfigThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null && mConnection != null) {
                    if (!isBluetoothAvailable()) {
                        if (mApi.getBluetoothUnsupportedDialogStatus()) {
                            String dialogTitle = TextUtils.isEmpty(mApi.getBluetoothUnsupportedDialogTitle()) ? mContext.getString(R.string.str_ble_not_supported_title) : mApi.getBluetoothUnsupportedDialogTitle();
                            String dialogMessage = TextUtils.isEmpty(mApi.getBluetoothUnsupportedDialogText()) ? mContext.getString(R.string.str_ble_not_supported_text) : mApi.getBluetoothUnsupportedDialogText();

                            showBluetoothDialog(false, dialogTitle, dialogMessage);
                        }
                    } else {

                        if (!bluetoothCheck()) {

                            // Shows bluetooth dialog only when user has enabled bluetooth dialog in configuration.
                            if (mApi.getBluetoothEnableDialogStatus()) {
                                String dialogTitle = TextUtils.isEmpty(mApi.getBluetoothEnableDialogTitle()) ? mContext.getString(R.string.str_ble_enable_title) : mApi.getBluetoothEnableDialogTitle();
                                String dialogMessage = TextUtils.isEmpty(mApi.getBluetoothEnableDialogText()) ? mContext.getString(R.string.str_ble_enable_text) : mApi.getBluetoothEnableDialogText();

                                showBluetoothDialog(true, dialogTitle, dialogMessage);
                            }
                        }
                    }
                } else {

                    if (isBluetoothAvailable()) {
                        if (!bluetoothCheck()) {
                            String dialogTitle = mContext.getString(R.string.str_ble_enable_title);
                            String dialogMessage = mContext.getString(R.string.str_ble_enable_text);

                            showBluetoothDialog(true, dialogTitle, dialogMessage);
                        }
                    }
                }
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    /**
     * Starts the scan after waiting for the service, unless there is no API or connection, or a
     * scan is already running. The static notification texts and icon are given to the service
     * first.
     */
    public class ScanStartThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }

                if (mApi == null) {
                    return;
                }

                if (mConnection == null) {
                    return;
                }

                if (mApi.isScanning()) {
                    return;
                }

                mApi.setNotifyIcon(notifyIcon);
                mApi.setNotifyText(notifyText);
                mApi.setNotifyTitle(notifyTitle);
                mApi.startScanning();

            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    /**
     * Saves one application log entry with the current coordinates, or 0.0 without a location
     * manager.
     */
    public class SaveApplicationLogThread extends Thread {
        private String mEventData;

        public SaveApplicationLogThread(String eventData) {
            mEventData = eventData;
        }

        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    if (mLocationManager != null) {
                        mApi.saveApplicationLogInDB(mEventData, mLocationManager.getLatitude(), mLocationManager.getLongitude(), null);
                    } else {
                        mApi.saveApplicationLogInDB(mEventData, 0.0, 0.0, null);
                    }
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    /**
     * Stops scanning after waiting for the service and records the stopped status.
     */
    public class StopScanningThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    if (mApi.isScanning()) {
                        mApi.stopScanning();
                        saveScanStatus(false);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads a movie to the app's files directory as <actionId>.mp4 and opens the center dialog
     * with it. A cached file is reused while the detail's IsHashChange is "false". A non-200
     * response or an IO error returns "", and the dialog then shows without video.
     */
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

                if (existFile.exists() && mActionDetail.getIsHashChange().equals("false")) {
                    return saveFilePath;
                }

                // The cast accepts both http and https URLs.
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // expect HTTP 200 OK
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Any response other than 200 returns an empty path.
                    return "";
                }

                InputStream inputStream = urlConnection.getInputStream();
                DataInputStream dataInputStream = new DataInputStream(inputStream);

                FileOutputStream fileOutputStream = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
                // Copies in 4096-byte chunks until read returns -1.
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
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            showTGRDialog(result, null);
        }
    }

    /**
     * Loads the content image and caches it as <actionId>.png in the files directory. The image is
     * then shown in the center dialog when banner is null, or in the named banner otherwise. A
     * cached image is reused while IsHashChange is "false"; a failed download gives null and no
     * dialog.
     */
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

                if (existFile.exists()) {
                    String isHashChange = mActionDetail.getIsHashChange();
                    if (isHashChange != null && isHashChange.equals("false")) {
                        return BitmapFactory.decodeFile(filePath);
                    }
                }

                URL url = new URL(fileURL);
                InputStream inputStream = url.openConnection().getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Data that does not decode as an image gives null, and nothing is cached.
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
                if (this.banner == null) {
                    showTGRDialog(null, result);
                } else {
                    showTGRDialogBanner(this.banner, result);
                }
            }

            // The background notification is posted even when no image could be loaded.
            if (!isMe(mContext)) {
                showBackgroundNotify();
            }
        }
    }

    /**
     * Fetches a static map image centered on the site's "lat:lng" at zoom 18 and 400×225 px. It
     * caches the image like the content image and shows it in the center dialog.
     */
    public class GetImageTask extends AsyncTask<Void, Void, Bitmap> {

        public String[] site;

        public GetImageTask(String location) {
            // "35.6:139.7" splits into "35.6" and "139.7", which become the center coordinates.
            this.site = location.split(":");
        }

        @Override
        public Bitmap doInBackground(Void... arg0) {
            try {
                String fileName = mActionDetail.getActionId()+".png";
                String filePath = mContext.getFilesDir().getPath()+"/" + fileName;
                File existFile = new File(filePath);

                if (existFile.exists() && mActionDetail.getIsHashChange().equals("false")) {
                    return BitmapFactory.decodeFile(filePath);
                }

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
            // A failed fetch shows nothing and posts no notification.
            if (result != null) {
                showTGRDialog(null, result);

                if (!isMe(mContext)) {
                    showBackgroundNotify();
                }
            }
        }
    }

    /**
     * Runs after initialize, once the service is connected or after 3000 ms. On first install it
     * logs an INSTALL event; only when that succeeds does it mark the install and send the user
     * info and the application bulk log. On later starts it restores the cached auth response,
     * sends the user info, schedules the log job and sends the bulk log if it is due. Both paths
     * then set up the in-store cache and button.
     */
    public class InitializeThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            try {
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    SharedPreferences preferenceSetting = mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
                    // An empty TGR_INSTALL_FLAG means the install has not yet been logged
                    // successfully.
                    String firstInstallFlag = preferenceSetting.getString("TGR_INSTALL_FLAG","");
                    if ("".equals(firstInstallFlag)) {
                        // On first install without network and with a listener set, the app gets a
                        // NetworkAuth error and the thread stops before the in-store setup.
                        if (!isNetworkAvailable()) {
                            if (mBeaconReceiverApplicationListener != null) {
                                mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Network is not available.");
                                return;
                            }
                        }

                        try {
                            JSONObject logData = new JSONObject();
                            logData.put("eventID", "INSTALL");
                            // The listener runs when the install log obtains a token.
                            // TGR_INSTALL_FLAG is written only then, so a failed first run repeats
                            // the install path next time.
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
                            // Resets the battery-log throttle and clears the service cache before
                            // restoring state.
                            clearCache();

                            //fetch AppAuthResponse from the SharedPreference
                            AuthAppResponse authAppResponse = fetchAuthAppResponseFromPreference();
                            if (authAppResponse != null) {
                                mApi.setAuthResponse(authAppResponse);
                                mApi.setApiTimeOut(authAppResponse);
                                inStoreTimerInterval = authAppResponse.getInStoreTimerInterval();
                                inStoreOutTimeout = authAppResponse.getInStoreOutTimeout();
                                inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.getInStoreRangeLevel(authAppResponse.getInStoreRangeLevel());
                                inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authAppResponse.getInStoreMode());
                                updateMaximumWaitTime();
                            }
                            checkAndSendUserInfo(preferenceSetting);

                            // After all done, we will check if it is the time to send the beacon log...
                            int beaconLogBulkIntervalInSec = 60 * 60; //default 1 hr
                            // Falls back to one hour when the stored interval is missing or not
                            // numeric.
                            if (mApi.getAuthAppResponse() != null && !TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval())) {
                                try {
                                    beaconLogBulkIntervalInSec = Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval());
                                } catch (NumberFormatException nfe) {
                                    TGRLog.printStackTrace(nfe);
                                }
                            }

                            scheduleLogUploadJob(beaconLogBulkIntervalInSec);

                            // Sends the beacon bulk log if three quarters of the interval have
                            // passed; a missing timestamp counts as just sent.
                            if (needToSendBulkLog(beaconLogBulkIntervalInSec)) {
                                sendBeaconActionBulkLog();
                            }
                    }
                }

                // In-store settings loaded above are kept; they are read from the stored response
                // only when the mode is OFF or the range is UNKNOWN.
                AuthAppResponse authAppResponse = fetchAuthAppResponseFromPreference();
                if ((inStoreRangeLevel == InStoreBeaconCacheManager.InStoreRangeLevel.UNKNOWN || inStoreMode == InStoreBeaconCacheManager.InStoreMode.OFF) && authAppResponse != null) {
                    inStoreTimerInterval = authAppResponse.getInStoreTimerInterval();
                    inStoreOutTimeout = authAppResponse.getInStoreOutTimeout();
                    inStoreRangeLevel = InStoreBeaconCacheManager.InStoreRangeLevel.getInStoreRangeLevel(authAppResponse.getInStoreRangeLevel());
                    inStoreMode = InStoreBeaconCacheManager.InStoreMode.getInStoreMode(authAppResponse.getInStoreMode());
                }
                // The cache is initialized only in ALWAYS or IN_STORE mode.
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
