/*
 * Builds a beacon action log from the triggering event, the action and a snapshot of device state,
 * then uploads it on a new thread so the caller never waits. Before posting, the upload fetches a
 * fresh access token through AuthRepository and adds the account and handset IDs. sendBeaconLog
 * reports failures as IOException, and the background thread catches them and only logs them.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import android.content.Context;
import android.content.SharedPreferences;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.application.HandsetId;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogBeaconRequest;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogBeaconResponse;
import io.tangerine.beaconreceiver.android.sdk.response.StatusCode;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import io.tangerine.beaconreceiver.android.sdk.utils.Util;

import java.io.IOException;

public class LogRepository {
    private static final String TAG = "LogRepository";

    /**
     * junctionID is unboxed on both branches below and logType is compared with equals, so neither
     * may be null; event, actionDetail, repeaterID and launchTime may be null, and a null
     * launchTime stamps the log with the current time.
     */
    public static void sendActionLog(BeaconAreaEvent event,
                                     BeaconActionDetail actionDetail,
                                     Integer junctionID,
                                     Long repeaterID,
                                     long siteId,
                                     String logType,
                                     String launchTime) {
        String tsActionExec = null;
        if (launchTime == null) {
            tsActionExec = TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC();
        } else {
            tsActionExec = launchTime;
        }
        // Zero means no action, since the action ID is only set on the request when this ends up
        // nonzero; an action ID of -1 falls back to getLjActionID(), so -1 with 42 sends 42.
        long actionId = 0;
        if (actionDetail != null) {
            actionId = actionDetail.getActionId();
            if (actionId == -1) {
                actionId = actionDetail.getLjActionID();
            }
        }
        // An empty log type defaults to BEACON.
        if(logType.equals("")){
            logType = "BEACON";
        }

        SharedPreferences preferences = App.getAppContext().getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        String appState = TGRSystemInfo.getAppState(Util.isMe(App.getAppContext()));
        String osVersion = TGRSystemInfo.getAndroidVersion();
        String modelName = TGRSystemInfo.getModelName();
        // The ADID saved in the beacon receiver preferences is the fallback; a non-empty ad ID on
        // the action replaces it, and with neither an empty string is sent.
        String adid = preferences.getString("ADID", "");
        if (actionDetail != null && actionDetail.getAdID() != null && !actionDetail.getAdID().equals("")) {
            adid = actionDetail.getAdID();
        }
        String ip = Util.ipAddress();
        String bundleId = TGRSystemInfo.getBundleId(App.getAppContext());
        String screenSize = Util.screenSize();
        String wifi = Util.wifiCheck() ? "ON" : "OFF";
        String gps = Util.locStatus(App.getAppContext());
        String bt = Util.bluetoothCheck() ? "ON" : "OFF";
        String wifiName = Util.getWifiName(App.getAppContext());
        // Device coordinates are always sent as zero, formatted by %f in the default locale.
        String latDeviceStr = String.format("%f", 0.0);
        String longDeviceStr = String.format("%f", 0.0);

        SetLogBeaconRequest request = new SetLogBeaconRequest();
        request.setLogType(logType);
        request.setApplicationVersion(App.getAppVer());
        request.setAppUserID(App.appUserID());
        // tsDevice is the moment the log is built, while tsActionExec holds the supplied launch
        // time when there is one.
        request.setTsDevice(TGRSystemInfo.getNowTimeSatmpWithMillisecondUTC());
        request.setLatDevice(latDeviceStr);
        request.setLongDevice(longDeviceStr);
        request.setOsType("Android");
        request.setTangerineSDK(TGRSystemInfo.getTangerineSDKVer());
        request.setOsVersion(osVersion);
        request.setPhoneType(modelName);
        request.setPhonePlatform(modelName);
        request.setAdID(adid);
        request.setIp(ip);
        request.setBundleID(bundleId);
        request.setScreenSize(screenSize);
        request.setWifi(wifi);
        request.setBt(bt);
        request.setGPS(gps);
        request.setSSID(wifiName);
        request.setTsActionExec(tsActionExec);
        request.setAppState(appState);
        request.setSiteId(siteId);
        request.setLogType(logType);
        // With an event, the beacon's UUID, major, minor and the proximity it moved to are added;
        // in both branches the junction ID becomes the beacon ID.
        if (event != null) {
            BeaconProximity proximity = event.getTo();
            String uuid = event.getIdentity().getUUID().toString();
            int majorInt = event.getIdentity().getMajor();
            int minorInt = event.getIdentity().getMinor();
            String triggerDistanceStr = Util.convertProximityName(proximity);
            request.setTriggerDistance(triggerDistanceStr)
                    .setUuid(uuid)
                    .setMajor(String.valueOf(majorInt))
                    .setMinor(String.valueOf(minorInt))
                    .setBeaconID(junctionID.intValue());
        }else{
            request.setBeaconID(junctionID.intValue());
        }
        if (repeaterID != null) {
            request.setFloorID(repeaterID);
        }
        if (actionId != 0) {
            request.setActionID(actionId);
        }
        // Returns at once; the upload's outcome never reaches the caller.
        sendBeaconLogInBackground(request);
    }

    /**
     * Each upload authenticates again instead of reusing a token, so every log costs two requests;
     * a TGRException from auth is turned into IOException so the background thread's single catch
     * handles it.
     */
    private static void sendBeaconLog(SetLogBeaconRequest request) throws IOException {
        AuthAppResponse authAppResponse;
        try {
            authAppResponse = AuthRepository.auth();
        } catch (TGRException e) {
            throw new IOException("Failed to refresh the access token.");
        }
        request.setAccessToken(authAppResponse.getAccessToken());
        request.setDeveloperID(PreferencesRepository.getDeveloperId());
        request.setAppID(PreferencesRepository.getApplicationId());
        request.setServiceID(PreferencesRepository.getServiceId());
        request.setHandsetID(HandsetId.getGuid(HandsetId.Type.Guid, App.getAppContext()));
        SetLogBeaconResponse response = Api.call().setLogBeacon(request).execute().body();
        // A null body, as from a non-successful HTTP response, ends the upload quietly without any
        // error log.
        if (response == null) {
            return;
        }
        StatusCode statusCode = StatusCode.getByCode(response.getStatus());
        // An invalid token straight after a fresh auth gets the auth-failure message and is not
        // logged here; the background thread logs it.
        if (statusCode == StatusCode.INVALID_ACCESS_TOKEN) {
            throw new IOException("Failed to refresh the access token.");
        }
        if (statusCode != StatusCode.OK) {
            String msg = "Failed to send a beacon log. ["
                    + response.getStatus()
                    + "] " + response.getStatusMessage();
            TGRLog.e(TAG, msg);
            throw new IOException(msg);
        }
    }

    /**
     * Each call starts its own thread, and a failed send is logged and then dropped without any
     * retry.
     */
    private static void sendBeaconLogInBackground(final SetLogBeaconRequest request) {
        new Thread() {
            @Override
            public void run() {
                try {
                    sendBeaconLog(request);
                } catch (IOException e) {
                    TGRLog.e(TAG, "Failed to send a beacon log.", e);
                }
            }
        }.start();
    }
}
