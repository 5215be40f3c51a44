package io.tangerine.beaconreceiver.android.sdk.application;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import androidx.core.app.NotificationCompat$Builder;
import com.google.gson.Gson;

import io.tangerine.beaconreceiver.android.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionImageEntry;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;

public class BeaconReceiverController implements BeaconReceiverServiceListener {
    private static int notifyIcon;
    private BeaconReceiverServiceApi mApi;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;

    private boolean isShowingBanner;

    private Context mContext;
    private LocationManager mLocationManager;

    private BeaconAreaEvent mEvent;
    private BeaconActionDetail mActionDetail;
    private BeaconAction mBeaconAction;
    private HashMap<String, Object> mParams;

    private void sendLogToTGRServer(BeaconAreaEvent event, BeaconAction action, BeaconActionDetail actionDetail, String logType, boolean isTGRAction, String executed, String actionExec) {
        BeaconProximity proximity = event.getTo();
        String uuid = event.getIdentity().getUUID().toString();
        int major = event.getIdentity().getMajor();
        int minor = event.getIdentity().getMinor();
        int rssi = event.getRssi();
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
        BigInteger bMajor = new BigInteger(Integer.toString(major));
        BigInteger bMinor = new BigInteger(Integer.toString(minor));
        // Beacon id packs major into the high 16 bits and minor into the low 16. For example,
        // major=1 and minor=2 give 65538. BigInteger keeps the shift from overflowing int, and
        // longValue() is what gets sent.
        BigInteger beaconId = bMajor.shiftLeft(16).add(bMinor);
        /* アプリの状態を取得 */
        String appState = TGRSystemInfo.getAppState(isMe(mContext));

        // A missing location manager is reported to the listener, but the log is still sent, with
        // latitude and longitude of 0.
        if (mLocationManager == null) {
            this.mBeaconReceiverApplicationListener.onError(ErrorType.Location, "Cannot send the Beacon Log because the location manager is not connected.");
        }

        if (mLocationManager != null) {
            // The formatted strings are built and then discarded, so these two branches change
            // nothing that gets sent.
            String.format("[Beacon Log] distance=%s, uuid=%s, major=%d, minor=%d, beaconId=%d, rssi=%d, latitude=%f, longitude=%f", name(proximity), uuid, major, minor, beaconId, rssi, mLocationManager.getLatitude(), mLocationManager.getLongitude());
        } else {
            String.format("[Beacon Log] distance=%s, uuid=%s, major=%d, minor=%d, beaconId=%d, rssi=%d", name(proximity), uuid, major, minor, beaconId, rssi, 0, 0);
        }
        String os = TGRSystemInfo.getAndroidVersion();
        String model = TGRSystemInfo.getModelName();
        String adid = pref.getString("ADID", "");
        // An ad id carried on the action detail overrides the stored "ADID" preference, but only
        // when it is non-empty.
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

        // Both calls pass the same arguments except for position, which is 0,0 when there is no
        // location manager.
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

    private void sendUserInfoApp(String adidUpdate) {
        SharedPreferences pref = mContext.getSharedPreferences(
                "preference_beacon_receiver", Context.MODE_PRIVATE);
        String os = TGRSystemInfo.getAndroidVersion();
        String model = TGRSystemInfo.getModelName();
        String adid = adidUpdate;
        // A null argument means "use stored settings". The stored ADID is sent only when
        // "enable_adid" is true, and an empty string is sent otherwise. A non-null argument, even
        // an empty one, is sent as it is.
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
        // The network operator string is MCC followed by MNC. The first three characters become
        // the country code and the rest become the network code. For example, "44010" gives "440"
        // and "10". A string of three or fewer characters leaves both codes empty.
        String mcc = tm.getNetworkOperator();
        if (mcc != null) {
            if (mcc.length() > 3) {
                carrierCountryCode = mcc.substring(0,3);
                carrierNetworkCode = mcc.substring(3,mcc.length());
            }
        }
        String carrierIsoCountryCode = tm.getSimCountryIso();
        // This field holds YES or NO for voice capability, despite its name.
        String isoCountryCode  = "NO";
        if (tm.isVoiceCapable()) {
            isoCountryCode = "YES";
        }

        // The check happens after all device values are gathered, so a null mApi only reports an
        // error and sends nothing.
        if (mApi == null) {
            this.mBeaconReceiverApplicationListener.onError(ErrorType.SetUserINFO, "Not ready. mApi is null");
            return;
        }
        // Final copies are needed because the anonymous thread captures these values.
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

        // The send runs on a new thread so network I/O stays off the caller's thread. Only an
        // IOException reaches the listener. Any other exception ends the thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    mApi.sendUserInfoApp(_timestampDevice, _os, _model,
                            _adid, _ipaddress, _bundleId, _displayResolution, _Wifi, _GPS, _Bluetooth, _ssid, _appUserID,
                            _carrierName, _carrierCountryCode, _carrierNetworkCode, _carrierIsoCountryCode, _isoCountryCode);
                } catch (IOException e) {
                    TGRLog.printStackTrace(e);
                    // onError is called from the background thread, not the caller's thread.
                    BeaconReceiverController.this.mBeaconReceiverApplicationListener.onError(ErrorType.SetUserINFO, e.getMessage());
                }
            }
        };
        thread.start();
    }

    /**
     * Only the first image entry is used. No entries, or an image id of 0, returns null. A
     * download failure is printed and also returns null.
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
     * The four lists are kept as parallel lists in SharedPreferences, with one element per queued
     * notification appended to each. They must stay the same length and order, because entries are
     * matched by index.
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
        editor.putString("events", gson.g(events));
        editor.putString("actionDetails", gson.g(actionDetails));
        editor.putString("actions", gson.g(actions));
        editor.putString("params", gson.g(queuedParams));
        // apply() writes asynchronously, so a read straight after this sees the in-memory value
        // but the value may not be on disk yet.
        editor.apply();
    }

    // 一番上に来るようにするアクティビティ
    public static void setTopApp(Context ctx) {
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
                final boolean alreadyUpdated = sharedPreferences.getBoolean("is_notification_channel_updated", false);
                // The old channel ids are deleted once, and a flag in preferences records that. If
                // preferences are null, the deletion is skipped and channels are still created.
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

    private void showBackgroundNotify() {
        try {
            SharedPreferences pref = mContext.getSharedPreferences(
                    "preference_beacon_receiver", Context.MODE_PRIVATE);
            // No background notification is shown unless "enable_notify" was explicitly set to
            // true.
            if (!pref.getBoolean("enable_notify", false)) {
                return;
            }

            final NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;

            final NotificationCompat$Builder builder;
            // On O and later the builder must carry a channel id. Below O, a null channel id is
            // passed.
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
                builder = new NotificationCompat$Builder(mContext.getApplicationContext(), channel.getId());
            } else {
                builder = new NotificationCompat$Builder(mContext.getApplicationContext(), null);
            }

            // ここから下は通知生成のための設定
            // バージョンに関わらず行う

            builder.r = 1;
            builder.o = "alarm";
            builder.j = 1;
            // A notify icon of 0 means none was set, so the sample launcher icon is used as the
            // fallback. The chosen icon is cached in the static field.
            if (notifyIcon == 0) {
                notifyIcon = R.drawable.ic_launcher_sample;
            }
            builder.v.icon = notifyIcon;
            builder.d(mActionDetail.getDisplayTitle());
            builder.c(mActionDetail.getDisplayText());
            // 自動消去機能
            builder.e(Notification.FLAG_AUTO_CANCEL, true);
            builder.v.defaults = Notification.DEFAULT_ALL;
            builder.v.flags |= Notification.FLAG_SHOW_LIGHTS;
            // 通知音設定
            if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound())) {
                builder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } else {
                builder.g(null);
            }
            // On S (Android 12) and later, the tap opens NotificationActivity directly, and
            // FLAG_MUTABLE is set because S requires a mutability flag. Below S, the tap goes
            // through a broadcast to TGRReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent notificationActivityIntent = new Intent(mContext, NotificationActivity.class);
                // The notify id must parse as an int. If it does not, the NumberFormatException is
                // caught below and no notification is posted.
                notificationActivityIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
                int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                // The request code is always 0 here, so with FLAG_UPDATE_CURRENT a newer
                // notification replaces the extras of older pending intents. The broadcast branch
                // uses the notify id as the request code instead.
                PendingIntent pendingNotificationActivityIntent = PendingIntent.getActivity(mContext, 0, notificationActivityIntent, flag);
                builder.g = pendingNotificationActivityIntent;
                builder.e(Notification.FLAG_AUTO_CANCEL, true);
                manager.notify(Integer.parseInt(mActionDetail.getNotifyId()), builder.a());
                TGRLog.i("Notification","Notification support Android 12");
            } else {
                Intent notificationIntent = new Intent(mContext, TGRReceiver.class);
                notificationIntent.setAction("io.tangerine.beaconreceiver.android.sdk.Notification");
                notificationIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
                int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingNotificationIntent = PendingIntent.getBroadcast(
                        mContext, Integer.parseInt(mActionDetail.getNotifyId()), notificationIntent, flag);
                builder.g = pendingNotificationIntent;
                builder.e(Notification.FLAG_AUTO_CANCEL, true);
                manager.notify(Integer.parseInt(mActionDetail.getNotifyId()), builder.a());
                TGRLog.i("Notification","Notification support below Android 12");
            }

        } catch (NumberFormatException e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void showDialogIfNeed(BeaconAreaEvent event, BeaconActionDetail actionDetail,
                                  BeaconAction beaconAction, HashMap<String, Object> params,
                                  boolean fromStack) {
        // The fields hold the event currently being shown. Banner and dialog callbacks, and
        // showBackgroundNotify, read these fields rather than the parameters.
        mEvent = event;
        mActionDetail = actionDetail;
        mBeaconAction = beaconAction;
        mParams = params;

        // An item replayed from the stack is removed from the queue first and then delivered
        // straight to the delegate, without showing any UI.
        if (fromStack) {
            removeLatestNotificationStack();
            callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail,
                    mBeaconAction, mParams, true);
        } else {
            // Only these four action types get banner or dialog UI. Every other type closes any
            // banner and goes straight to the delegate.
            if (actionDetail.getActionType() == ActionType.URLScheme ||
                    actionDetail.getActionType() == ActionType.LaunchBrowser ||
                    actionDetail.getActionType() == ActionType.LaunchOtherAPP ||
                    actionDetail.getActionType() == ActionType.LaunchMicroService) {

                // Any banner already showing is closed before the flag is set for the new one.
                closeTGRBanner(); //バナー終了処理
                isShowingBanner = true;

                String actionExec = "";

                // The tsActionExec value from params is forwarded in the action log. It defaults
                // to empty.
                if (params != null && params.containsKey("tsActionExec")) {
                    actionExec = (String) params.get("tsActionExec");
                }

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
                    // Image content loads asynchronously and returns early. Because of that, the
                    // background notification below is skipped for image banners.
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
                    // Mid dialogs accept only "Image" as an image type, unlike the top and bottom
                    // banners. Movie does not return, so it can still fall through to the
                    // background notification.
                    if (actionDetail.getContenType().equals("Image")) {
                        GetContentImageTask getImageTask = new GetContentImageTask(URL, null);
                        getImageTask.execute();
                        return;
                    } else if (actionDetail.getContenType().equals("Movie")) {
                        GetVideoTask getImageTask = new GetVideoTask(URL);
                        getImageTask.execute();
                    } else if (actionDetail.getContenType().equals("Map")) {
                        // The map type builds its image from the beacon's site GPS instead of the
                        // content URL.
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

                // When the app is not the one in front, a system notification is also posted.
                // Branches above that returned early never reach this.
                if (!isMe(mContext)) {
                    showBackgroundNotify();
                }
            } else {

                closeTGRBanner(); //バナー終了処理

                callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
            }
        }
    }
}
