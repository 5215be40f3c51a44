package io.tangerine.beaconreceiver.android.sdk.application;
import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.google.gson.Gson;
import io.tangerine.beaconreceiver.android.sdk.barcode.BarcodeScanView;
import io.tangerine.beaconreceiver.android.sdk.db.TGRDatabaseHelper;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceConnection;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.service.TGRPacket;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * TGR：Android端末からの通知はこのクラスに来て、そこでサーバーや各画面に通知を送っている。
 */
public class BeaconReceiverController implements BeaconReceiverServiceListener {

    private Context mContext;
    private BeaconReceiverServiceConnection mConnection;
    private BeaconReceiverServiceApi mApi;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;
    private boolean isDebugEnable;
    private long lastbeaconId;
    private long betweenScanPeriod = 1 * 1000;
    private boolean isOnlyFireEventClosest = false;
    private long needCollectBeaconDataCount = 3;
    private long maximumWaitTimeForDataCollect = 3 * 1000;
    private String mSync;
    private TGRDatabaseHelper mTGRDatabaseHelper;
    private boolean time;
    private long beaconReceive;
    private LocationManager mLocationManager;
    private Thread mSaveApplicationLogThread;
    private Thread mSendApplicationBulkLogThread;
    private Thread mSendBeaconActionBulkLogThread;
    private Thread mCameraConfigThread;
    private HandsetId.Type mHandsetIdMode;
    private static int notifyIcon;
    private static String notifyTitle;
    private static String notifyText;
    private int iconInt;
    private int showingIndex;

    /**
     * run is synchronized so that wait() holds this thread object's monitor. It sleeps up to 3 s
     * while the SDK is still starting, then sends whatever mApi holds at that time.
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

    public class SendBeaconActionBulkLogThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();
            try {
                if (mStarting) {
                    wait(3 * 1000);
                }
                // The bulk beacon log is sent only when the auth response exists and its bulk mode
                // is exactly "ON". Any other value, empty or null skips the send quietly.
                if (mApi != null && mApi.getAuthAppResponse() != null && !TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkMode()) && mApi.getAuthAppResponse().getBeaconLogBulkMode().equals("ON")) {
                    mApi.sendBulkLog(mApi.getHandsetId());
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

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
        // The server sends the sensor log interval as a string of seconds, so "30" becomes a 30000
        // ms window in the check below. A non-numeric value throws NumberFormatException here,
        // before any logging.
        long SensorLogInterval = Long.parseLong(mApi.getAuthAppResponse().getSensorLogInterval());
        // beaconReceive starts at 0, so the first packet always opens the window. Once the window
        // has passed, the timestamp restarts and the flag allows one more send for a beacon that
        // repeats.
        if (Calendar.getInstance().getTimeInMillis() - beaconReceive >= (SensorLogInterval * 1000)) {

            beaconReceive = Calendar.getInstance().getTimeInMillis();
            time = true;
        }
        // A repeat of the previous beacon is sent at most once per interval. A different beacon is
        // sent at once and restarts the interval. For example, with a 30 s interval, beacon A
        // sends at t=0, is skipped at t=10 s and sends again at t=31 s.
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
                // Firmware above this version sends the battery as a raw number, which is
                // forwarded as text. Older firmware values go through
                // convertBatteryLevelToServerValue. The same threshold is used in the branch for a
                // new beacon and must match it.
                if (packet.getmFirmwareVersion() > 0xa071) {
                    battery_level = (packet.getNewBattery() + "");
                } else {
                    battery_level = convertBatteryLevelToServerValue(packet.getBeaconBattery());
                }
                // Without a location manager the log still goes out, with latitude and longitude
                // sent as 0, 0.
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
                // Clearing the flag uses up this interval's single send for the repeating beacon.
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
            // Switching to another beacon restarts the interval, so a beacon seen again right
            // after is held back until the full interval has passed.
            beaconReceive = Calendar.getInstance().getTimeInMillis();
            time = false;
        }
        // This is updated for every packet, whether or not one was sent, so "repeat" always means
        // the same as the packet just before.
        lastbeaconId = packet.getBeaconId();
    }

    @Override
    public void onTakeAction(BeaconAreaEvent beaconAreaEvent, BeaconAction action, boolean isActiveEvent) {
        // Both null checks report through the listener and stop, so no log is sent for an
        // incomplete event.
        if (beaconAreaEvent == null) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, "Event type is empty.");
            return;
        }
        if (action == null) {
            mBeaconReceiverApplicationListener.onError(ErrorType.Beacon, "Action is empty.");
            return;
        }

        // The range log is sent for active events before the action detail is looked up, so it
        // goes out even when no detail matches and the method returns early.
        if (mApi != null && "RANGE".equals(mApi.getAuthAppResponse().getBeaconLog()) && isActiveEvent) {
            sendBeaconLogToTGRServer(beaconAreaEvent, TGRSystemInfo.changeLongTimestampToString(beaconAreaEvent.getTimestamp()), false);
        }

        // The database helper is fetched lazily from the service on first use. It stays null until
        // the service is bound.
        if (mTGRDatabaseHelper == null && mApi != null && mApi.getmService() != null) {
            mTGRDatabaseHelper = mApi.getmService().getmTGRDatabaseHelper();
        }

        BeaconActionDetail beaconActionDetail = getBeaconActionDetail(action,beaconAreaEvent.getRssi());
        if(beaconActionDetail == null){
            return;
        }

        // With "OFF", the action runs when gwSet is empty, when it is "on", or when the execution
        // interval for this event and detail has passed. The log, the notification and the local
        // save happen together or not at all.
        if (mApi != null && "OFF".equals(mApi.getAuthAppResponse().getExecuteAreaInActionOnChange())) {
            if(TextUtils.isEmpty(action.getGwSet()) || action.getGwSet().equals("on") || mTGRDatabaseHelper.isOverEnoughTimeToDoAction(beaconAreaEvent, beaconActionDetail, getActionExecutionInterval())) {

                String nowTime = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
                sendActionLog(beaconAreaEvent, action, beaconActionDetail, nowTime);//アクションログを送信
                notifyBeaconReceiverApplicationListener(beaconAreaEvent, action, beaconActionDetail, nowTime);
                mTGRDatabaseHelper.processLocalActionLog(beaconAreaEvent, beaconActionDetail);//TGR_DataBaseに保存
            }
        } else {
            // With any other setting, the action log is always sent, but only active events notify
            // the listener and are saved locally.
            String nowTime = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
            sendActionLog(beaconAreaEvent, action, beaconActionDetail, nowTime);//アクションログを送信
            if (isActiveEvent) {
                notifyBeaconReceiverApplicationListener(beaconAreaEvent, action, beaconActionDetail, nowTime);
                mTGRDatabaseHelper.processLocalActionLog(beaconAreaEvent, beaconActionDetail);//TGR_DataBaseに保存
            }
        }
    }

    /**
     * Stopping and banner cleanup both need a context and a connection. Without both, nothing
     * happens.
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
        Gson gson = getGson();
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        // These four lists are parallel stacks stored as JSON. One index refers to the same
        // notification in each, so every removal must hit all four at the same position.
        List<BeaconAreaEvent> events = getEventsFromNotificationStack();
        List<BeaconActionDetail> actionDetails = getActionDetailsFromNotificationStack();
        List<BeaconAction> actions = getActionsFromNotificationStack();
        List<HashMap<String, Object>> params = getParamsFromNotificationStack();

        // An empty stack leaves both the notification and the stored lists untouched.
        if (events.size() == 0) {
            return;
        }

        BeaconActionDetail actionDetail;
        // showingIndex of -1 means that no entry is being shown, so the most recent entry, the
        // last one, is removed.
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

        // The notify id is stored as a string and must parse as an int to cancel the system
        // notification.
        notificationManager.cancel(Integer.parseInt(actionDetail.getNotifyId()));

        // The index is reset so that the next call falls back to removing the newest entry.
        showingIndex = -1;

        // The lists are written back under the same keys they were read from. apply() saves them
        // asynchronously.
        editor.putString("events", gson.toJson(events));
        editor.putString("actionDetails", gson.toJson(actionDetails));
        editor.putString("actions", gson.toJson(actions));
        editor.putString("params", gson.toJson(params));
        editor.apply();
    }

    /**
     * Each call starts its own thread. Only the latest one is kept in the field, and mSync guards
     * that swap.
     */
    public void saveApplicationLog(final String message) {
        synchronized (mSync) {
            Thread saveApplicationLogThread = new SaveApplicationLogThread(message);
            saveApplicationLogThread.start();
            this.mSaveApplicationLogThread = saveApplicationLogThread;
        }
    }

    /**
     * Returns true only when the scan view has been queued on the UI thread. mContext must be an
     * Activity, or the cast fails and false is returned. The view reports results later, through
     * the callbacks.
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
                                    // When the scan comes from the app, results go to the caller's
                                    // listener. Otherwise they are pushed to the web view.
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
                // Without camera permission, the caller is told first, and then a config thread is
                // started, before false is returned.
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
     * Each call starts a fresh sender. The thread itself waits out startup, so this can be called
     * during init.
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
     * The user id is stored before user info is sent, so the send reads the new value.
     */
    public void setAppUserID(String appUserID) {
        SharedPreferences sharedPreferences = this.mContext.getSharedPreferences("preference_beacon_receiver", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This timestamp is taken but not stored or sent.
        long system_created_at = Calendar.getInstance().getTimeInMillis();
        editor.putString("appUserID", appUserID);
        editor.apply();
        sendUserInfoApp(null);
    }

    /**
     * Saved so the period survives restarts, and passed to the service only if it is already
     * bound.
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

    public void setDebugEnable(boolean isDebugEnable) {
        this.isDebugEnable = isDebugEnable;
        TGRLog.setDebugMode(isDebugEnable);
    }

    /**
     * The app's choice is stored even when scanning is off. The service is started or stopped only
     * while scanning is enabled. Returns false only if something threw.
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
     * The stored value is the enum ordinal, so reordering HandsetId.Type changes what stored
     * values mean. The field is updated even if saving fails.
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

    @Override
    public int setIconInt(int smallIcon) {
        iconInt = smallIcon;
        return smallIcon;
    }

    public void setLocationManager(LocationManager mLocationManager) {
        this.mLocationManager = mLocationManager;
    }

    /**
     * Unlike the scan period and the data count, this value is kept only in memory and is lost on
     * restart.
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

    @Override
    public void setNotifyIcon(int iconId) {
        // Notification icon, title and text are static, so every controller instance shares the
        // last value set. They are also saved for use after a restart.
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
        // The text is set in memory before the save, so it still applies if the save throws.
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
     * Kept only in memory. It reaches the service only if the service is already bound.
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
    }
}
