/*
 * Gives the controller one object through which it configures and drives the running scanning
 * service, and sends the service's logs to the server. Ids, the handset id and the auth response
 * are forwarded to the service's credentials and token managers, while scan timing and
 * notification settings are kept in this object's fields. Server calls for UUIDs, init parameters
 * and logs run on the service's background runner, except downloadActionDetail, downloadImage and
 * sendUserInfoApp, which run on the caller's thread. setContext must come before any method that
 * reads preferences or the notification manager, because those dereference the context field.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.TGRHttpClient;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogBeaconRequest;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetAppImageResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the controller may ask of the scanning service once connected: its settings (ids, handset
 * id, scan timing, notification texts), scanning, the access token and init parameters, the
 * server calls for action details and images, and the logs (beacon, battery, application, user
 * info) it sends to the server.
 */
public class BeaconReceiverServiceApi {
    private static final String TAG = "BeaconReceiverServiceApi";
    /**
     * Shared by startServiceAsForeground and stopServiceAsForeground, so the cancel removes the
     * very notification that was posted; changing one without the other leaves the notification
     * up.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 0x7467;

    /**
     * Every call below delegates to this service; it is fixed when the object is built.
     */
    private final BeaconReceiverService mService;
    /**
     * Null until setContext runs; downloadActionDetail, newLogRequest and the
     * foreground-notification methods dereference it.
     */
    private Context context;
    private long scanPeriod;
    private long betweenScanPeriod;
    private boolean onlyFireEventClosest;
    private long receiveBeaconDataPeriod;
    private long needCollectBeaconDataCount;
    private long maximumWaitTimeForDataCollect;
    /**
     * Zero means none was set, and startServiceAsForeground then uses the application's own icon.
     */
    private int notifyIcon;
    /**
     * Used as the notification text only when the preferences hold no FGS_TEXT value; the title
     * works the same way with FGS_TITLE.
     */
    private String notifyText;
    private String notifyTitle;
    /** Beacon logs held back while the server asks for bulk sending. */
    private final List<SetLogBeaconRequest> pendingBeaconLogs = new ArrayList<>();
    /**
     * These dialog settings start enabled, with null texts, and are read back through the getters
     * at the end of the class.
     */
    private boolean bluetoothEnableDialogStatus = true;
    private String bluetoothEnableDialogTitle;
    private String bluetoothEnableDialogText;
    private boolean bluetoothUnsupportedDialogStatus = true;
    private String bluetoothUnsupportedDialogTitle;
    private String bluetoothUnsupportedDialogText;
    private boolean cameraEnableDialogStatus = true;
    private String cameraEnableDialogTitle;
    private String cameraEnableDialogText;

    BeaconReceiverServiceApi(BeaconReceiverService service) {
        mService = service;
    }

    public BeaconReceiverService getmService() {
        return mService;
    }

    public TGRHttpClient getServerApi() {
        return mService.getServerApi();
    }

    /**
     * The token manager gets the same context, so both agree on where preferences are read from.
     */
    public void setContext(Context context) {
        this.context = context;
        mService.getAccessTokenManager().setContext(context);
    }

    public void setDeveloperId(int developerId) {
        mService.getCredentialsManager().setDeveloperId(developerId);
    }

    public void setApplicationId(int applicationId) {
        mService.getCredentialsManager().setApplicationId(applicationId);
    }

    public void setServiceId(int serviceId) {
        mService.getCredentialsManager().setServiceId(serviceId);
    }

    /**
     * The handset id is held by the token manager, not here; getHandsetId reads it back from
     * there.
     */
    public void setHandsetId(String handsetId) {
        mService.getAccessTokenManager().setHandsetId(handsetId);
    }

    public String getHandsetId() {
        return mService.getAccessTokenManager().getHandsetId();
    }

    public String getAccessToken() {
        return mService.getAccessTokenManager().getAccessToken();
    }

    public AuthAppResponse getAuthAppResponse() {
        return mService.getAccessTokenManager().getAuthResponse();
    }

    /**
     * Only stores the response; the timeouts it carries are applied separately by setApiTimeOut.
     */
    public void setAuthResponse(AuthAppResponse response) {
        mService.getAccessTokenManager().setAuthResponse(response);
    }

    /**
     * The server calls time out after the response's apiTimeout seconds.
     */
    public void setApiTimeOut(AuthAppResponse response) {
        // With no response or no timeout value, the client keeps whatever timeouts it already has.
        if (response == null || response.getApiTimeout() == null) {
            return;
        }
        // The value is text in seconds and may be fractional, e.g. "7.5" gives 7500 ms for both
        // the connect and the socket timeout; text that is not a number throws
        // NumberFormatException to the caller.
        double seconds = Double.parseDouble(response.getApiTimeout());
        getServerApi().setConnectionTimeout(seconds * 1000);
        getServerApi().setSoTimeout(seconds * 1000);
    }

    public void setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
    }

    public void setBetweenScanPeriod(long betweenScanPeriod) {
        this.betweenScanPeriod = betweenScanPeriod;
    }

    public void setOnlyFireEventClosest(boolean onlyFireEventClosest) {
        this.onlyFireEventClosest = onlyFireEventClosest;
    }

    public void setReceiveBeaconDataPeriod(long receiveBeaconDataPeriod) {
        this.receiveBeaconDataPeriod = receiveBeaconDataPeriod;
    }

    public void setNeedCollectBeaconDataCount(long needCollectBeaconDataCount) {
        this.needCollectBeaconDataCount = needCollectBeaconDataCount;
    }

    public void setMaximumWaitTimeForDataCollect(long maximumWaitTimeForDataCollect) {
        this.maximumWaitTimeForDataCollect = maximumWaitTimeForDataCollect;
    }

    public void setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    public void setNotifyText(String notifyText) {
        this.notifyText = notifyText;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public boolean isScanning() {
        return mService.isScanning();
    }

    public void startScanning() {
        mService.startScanning();
    }

    public void stopScanning() {
        mService.stopScanning();
    }

    /**
     * Forgets the proximities heard so far, so that every beacon counts as new again.
     */
    public void clearCache() {
        mService.clearProximities();
    }

    /**
     * Fetches the UUIDs of the app's beacons; the scan then keeps only those.
     */
    public void updateUUIDs() {
        // Runs off the caller's thread; if the request fails, the exception is thrown before
        // setUuids, so the service keeps its previous UUID list.
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    mService.setUuids(getServerApi().getUuidListApp(getAccessToken()).getUuids());
                } catch (IOException | TGRException e) {
                    TGRLog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Fetches the init parameters again when the server's update time is newer than ours.
     */
    public void checkInitParamUpdateTime(final long updateTime) {
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The comparison with the stored update time happens inside refreshInitParams;
                    // a failure is only printed.
                    mService.getAccessTokenManager().refreshInitParams(updateTime);
                } catch (TGRException e) {
                    TGRLog.printStackTrace(e);
                }
            }
        });
    }

    /**
     * The detail of an action as the server gives it for this device and signal strength.
     */
    public BeaconActionDetail downloadActionDetail(BeaconAction action, int rssi) throws IOException {
        // The app user id comes from the private "preference_beacon_receiver" file and is "" when
        // nothing was stored.
        String appUserId = context.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE).getString("appUserID", "");
        // An action without a beacon is sent with beacon id 0; the long id is cast to int, so ids
        // beyond the int range wrap.
        int beaconId = action.getBeacon() == null ? 0 : (int) action.getBeacon().getBeaconID();
        // Synchronous on the caller's thread; the language is the default locale's code, e.g.
        // "en", and the time is the current UTC timestamp.
        GetActionDetailsAppResponse response = getServerApi().getActionDetailsApp(getAccessToken(),
                Locale.getDefault().getLanguage(), action.getActionID(), null, getHandsetId(), beaconId,
                appUserId, rssi, TGRSystemInfo.getNowTimesatmpUTC());
        if (response == null) {
            throw new IOException("call api:/2/AppSDK/GetActionDetailsApp,but response = null");
        }
        // The status is compared as text, so any other value, e.g. "401", becomes an IOException
        // carrying the server's message.
        if (!"200".equals(response.getStatus())) {
            throw new IOException("Failed to get the action detail. [" + response.getStatus() + "] " + response.getStatusMessage());
        }
        List<BeaconActionDetail> details = response.getActionDetails();
        // Only the first detail is used; the caller gets null when the list is missing or empty
        // and must handle that.
        return details == null || details.isEmpty() ? null : details.get(0);
    }

    /**
     * An image of the app as the server serves it; null when the server has none.
     */
    public Bitmap downloadImage(int imageId) throws IOException {
        // Synchronous; an IOException from the request itself reaches the caller, unlike the
        // failure cases below.
        GetAppImageResponse response = getServerApi().getAppImage(getAccessToken(), mService.getCredentialsManager().getApplicationId(), imageId);
        // A non-"200" status or missing bytes gives null instead of an exception.
        if (response == null || !"200".equals(response.getStatus()) || response.getImageData() == null) {
            return null;
        }
        byte[] data = response.getImageData();
        // BitmapFactory also returns null for bytes it cannot decode, so null covers bad image
        // data as well.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Fields every beacon and battery log carries; the device time is the creation time in UTC
     * with milliseconds, which the battery log later overwrites.
     */
    private SetLogBeaconRequest newLogRequest() {
        SetLogBeaconRequest request = new SetLogBeaconRequest();
        request.setAccessToken(getAccessToken());
        request.setDeveloperID(mService.getCredentialsManager().getDeveloperId());
        request.setAppID(mService.getCredentialsManager().getApplicationId());
        request.setServiceID(mService.getCredentialsManager().getServiceId());
        request.setHandsetID(getHandsetId());
        // Needs the context set; the app user id is "" when none was stored.
        request.setAppUserID(context.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE).getString("appUserID", ""));
        request.setOsType("Android");
        request.setTangerineSDK(TGRSystemInfo.getTangerineSDKVer());
        request.setTsDevice(TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC());
        return request;
    }

    /**
     * Sends a beacon (or action) log; while the server asks for bulk mode the log is held until
     * {@link #sendBulkLog}. The controller hands over the time of the log, whether it is a beacon
     * log of the scan ("ALL") rather than of an action, the log's text ("CLICK", "NOTIFICATION", or
     * empty, sent as "BEACON" as the SDK's other log path does) and the time the action ran.
     */
    public void sendBeaconLogInBackground(BeaconProximity proximity, String uuid, int major, int minor, long beaconId,
                                          long actionId, BeaconActionDetail actionDetail, int rssi, double latitude,
                                          double longitude, String timestamp, boolean isScanLog, String os, String model,
                                          String adid, String ip, String bundleId, String displayResolution, String wifi,
                                          String gps, String bluetooth, String ssid, String logText, String actionExec,
                                          String appState) {
        final SetLogBeaconRequest request = newLogRequest();
        // The trigger distance is the proximity's enum name, or "" when there is none.
        request.setTriggerDistance(proximity == null ? "" : proximity.name())
                .setUuid(uuid)
                .setMajor(String.valueOf(major))
                .setMinor(String.valueOf(minor))
                .setBeaconID(beaconId);
        // Zero means the log has no action, so the action id is left unset.
        if (actionId != 0) {
            request.setActionID(actionId);
        }
        if (actionDetail != null) {
            request.setCampaignId(actionDetail.getCampaignId());
            request.setJourneyRuleId(actionDetail.getJourneyRuleId());
        }
        request.setRssi(String.valueOf(rssi));
        // Locale.US keeps a decimal point whatever the device locale, and %f gives six decimals:
        // 35.6812 becomes "35.681200".
        request.setLatDevice(String.format(Locale.US, "%f", latitude));
        request.setLongDevice(String.format(Locale.US, "%f", longitude));
        request.setLogType(logText == null || logText.isEmpty() ? "BEACON" : logText);
        request.setOsVersion(os);
        request.setPhoneType(model);
        // The model string is sent both as phone type and as phone platform.
        request.setPhonePlatform(model);
        request.setAdID(adid);
        request.setIp(ip);
        request.setBundleID(bundleId);
        request.setScreenSize(displayResolution);
        request.setWifi(wifi);
        request.setGPS(gps);
        request.setBt(bluetooth);
        request.setSSID(ssid);
        // With no action execution time, the log's own timestamp is sent in its place.
        request.setTsActionExec(actionExec == null || actionExec.isEmpty() ? timestamp : actionExec);
        request.setAppState(appState);
        AuthAppResponse auth = getAuthAppResponse();
        // Bulk mode is read from the current auth response at each call; only the exact value "ON"
        // holds the log, and a held log keeps the token it was built with.
        if (auth != null && "ON".equals(auth.getBeaconLogBulkMode())) {
            synchronized (pendingBeaconLogs) {
                pendingBeaconLogs.add(request);
            }
            return;
        }
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Outside bulk mode each log is sent on its own background task.
                send(request);
            }
        });
    }

    /**
     * Only IOException is caught: it is logged and reported to the listener as a Beacon error, and
     * the request is not kept for another try.
     */
    private void send(SetLogBeaconRequest request) {
        try {
            getServerApi().setLogBeacon(request);
        } catch (IOException e) {
            TGRLog.e(TAG, "Failed to send a beacon log.", e);
            mService.getBeaconReceiverServiceListener().onException(ErrorType.Beacon, e);
        }
    }

    /**
     * Sends the beacon logs held in bulk mode.
     */
    public void sendBulkLog(String handsetId) {
        final List<SetLogBeaconRequest> logs;
        // Copy and clear happen under one lock, so each held log is taken by exactly one call, and
        // logs added while sending wait for the next one.
        synchronized (pendingBeaconLogs) {
            logs = new ArrayList<>(pendingBeaconLogs);
            pendingBeaconLogs.clear();
        }
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                // One failed log does not stop the rest, because send catches its own IOException.
                for (SetLogBeaconRequest request : logs) {
                    send(request);
                }
            }
        });
    }

    /**
     * Sends the battery, firmware and sensor report of one of the vendor's beacons.
     */
    public void sendBatteryLogInBackground(long beaconId, String batteryLevel, String beaconStatus, String sdkCreatedAt,
                                           String os, String model, String adid, String ip, String bundleId,
                                           String screenSize, String gps, String wifi, String bluetooth, String ssid,
                                           String sensorData, long txPower, long frequency, long firmwareVersion,
                                           long beaconMode, long lineBeaconFrequency, String fwVersion, long isSecure,
                                           String appState, double latitude, double longitude) {
        final SetLogBeaconRequest request = newLogRequest();
        request.setBeaconID(beaconId);
        request.setBatteryLevel(batteryLevel);
        request.setBeaconStatus(beaconStatus);
        // Replaces the creation time newLogRequest set with the time the caller gives.
        request.setTsDevice(sdkCreatedAt);
        request.setOsVersion(os);
        request.setPhoneType(model);
        request.setPhonePlatform(model);
        request.setAdID(adid);
        request.setIp(ip);
        request.setBundleID(bundleId);
        request.setScreenSize(screenSize);
        request.setGPS(gps);
        request.setWifi(wifi);
        request.setBt(bluetooth);
        request.setSSID(ssid);
        request.setSensorData(sensorData);
        request.setTxPower(txPower);
        request.setFrequncy(frequency);
        request.setFirmwareVersion(firmwareVersion);
        request.setBeaconMode(beaconMode);
        request.setLineBeaconFrequency(lineBeaconFrequency);
        request.setFwVersion(fwVersion);
        request.setIsSecure(isSecure);
        request.setAppState(appState);
        request.setLatDevice(String.format(Locale.US, "%f", latitude));
        request.setLongDevice(String.format(Locale.US, "%f", longitude));
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    getServerApi().sendBatteryLog(request);
                } catch (Exception e) {
                    TGRLog.e(TAG, "Failed to send a battery log.", e);
                }
            }
        });
    }

    /**
     * Stores an application log (with the position it was made at) until
     * {@link #sendApplicationBulkLog}; the listener hears once the log is stored under a valid
     * token, or the error.
     */
    public void saveApplicationLogInDB(final String message, final double latitude, final double longitude,
                                       final AuthTokenUpdateListener listener) {
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The token is made valid first; if that fails, the message is not stored at all
                // and the listener gets a NetworkAuth error.
                if (!mService.getAccessTokenManager().refreshIfNecessary()) {
                    if (listener != null) {
                        listener.onError(ErrorType.NetworkAuth, "Failed to get an access token from the server.");
                    }
                    return;
                }
                // The stored time is when this task runs, in UTC with milliseconds, not when the
                // caller asked.
                mService.getmTGRDatabaseHelper().saveApplicationLog(message, latitude, longitude, TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC());
                if (listener != null) {
                    // Tells the listener the token and expiry that were valid when the log was
                    // stored.
                    listener.onAccessTokenRefreshed(getAccessToken(), mService.getAccessTokenManager().getAccessTokenExpirationDate());
                }
            }
        });
    }

    /**
     * Sends the stored application logs, each removed once the server took it.
     */
    public void sendApplicationBulkLog() {
        mService.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Each log is deleted only after the server accepted it; the first failure ends
                // the loop, so that log and those after it stay stored for the next call.
                for (io.tangerine.beaconreceiver.android.sdk.db.ApplicationLog log : mService.getmTGRDatabaseHelper().loadApplicationLogs()) {
                    try {
                        JSONObject body = new JSONObject();
                        // The token and handset id are read for each log, so a token refreshed
                        // mid-loop is picked up.
                        body.put("accessToken", getAccessToken());
                        body.put("handsetID", getHandsetId());
                        body.put("tsDevice", log.getTimestamp());
                        body.put("latDevice", String.format(Locale.US, "%f", log.getLatitude()));
                        body.put("longDevice", String.format(Locale.US, "%f", log.getLongitude()));
                        body.put("logData", log.getMessage());
                        getServerApi().setLogApp(body);
                        mService.getmTGRDatabaseHelper().deleteApplicationLog(log.getId());
                    } catch (IOException | JSONException e) {
                        TGRLog.e(TAG, "Failed to send an application log.", e);
                        return;
                    }
                }
            }
        });
    }

    public void sendUserInfoApp(String tsDevice, String os, String model, String adid, String ip, String bundleId,
                                String displayResolution, String wifi, String gps, String bluetooth, String ssid,
                                String appUserId, String carrierName, String carrierCountryCode, String carrierNetworkCode,
                                String carrierIsoCountryCode, String isoCountryCode) throws IOException {
        // Synchronous; an IOException reaches the caller. The arguments go in a different order
        // than the parameters (carrier values before wifi, bluetooth, gps and ssid), so reorder
        // them with care.
        getServerApi().setUserInfoApp(getAccessToken(), mService.getCredentialsManager().getDeveloperId(),
                mService.getCredentialsManager().getApplicationId(), getHandsetId(), tsDevice, appUserId, os, model,
                adid, ip, bundleId, displayResolution, carrierName, carrierCountryCode, carrierNetworkCode,
                carrierIsoCountryCode, isoCountryCode, wifi, bluetooth, gps, ssid);
    }

    /**
     * Shows the scanning service's ongoing notification (the service runs in the foreground).
     */
    public void startServiceAsForeground() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager nothing is shown.
        if (manager == null) {
            return;
        }
        String channelId = "tgr_foreground_service";
        // Notification channels exist only from Android 8.0; creating one whose id already exists
        // keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Beacon scanning", NotificationManager.IMPORTANCE_LOW));
        }
        // Values stored under FGS_TITLE and FGS_TEXT win; the setter values are used only when
        // those keys are absent.
        android.content.SharedPreferences pref = context.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notifyIcon != 0 ? notifyIcon : context.getApplicationInfo().icon)
                .setContentTitle(pref.getString("FGS_TITLE", notifyTitle))
                .setContentText(pref.getString("FGS_TEXT", notifyText))
                .setOngoing(true);
        manager.notify(FOREGROUND_NOTIFICATION_ID, builder.build());
    }

    public void stopServiceAsForeground() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Removes the notification posted under the same id by startServiceAsForeground.
            manager.cancel(FOREGROUND_NOTIFICATION_ID);
        }
    }

    public boolean getBluetoothEnableDialogStatus() {
        return bluetoothEnableDialogStatus;
    }

    public String getBluetoothEnableDialogTitle() {
        return bluetoothEnableDialogTitle;
    }

    public String getBluetoothEnableDialogText() {
        return bluetoothEnableDialogText;
    }

    public boolean getBluetoothUnsupportedDialogStatus() {
        return bluetoothUnsupportedDialogStatus;
    }

    public String getBluetoothUnsupportedDialogTitle() {
        return bluetoothUnsupportedDialogTitle;
    }

    public String getBluetoothUnsupportedDialogText() {
        return bluetoothUnsupportedDialogText;
    }

    public boolean getCameraEnableDialogStatus() {
        return cameraEnableDialogStatus;
    }

    public String getCameraEnableDialogTitle() {
        return cameraEnableDialogTitle;
    }

    public String getCameraEnableDialogText() {
        return cameraEnableDialogText;
    }
}
