/*
 * Defines the callbacks the scanning service makes to its controller, plus a few calls through
 * which the controller hands notification settings down. BeaconReceiverServiceConnection calls
 * onBeaconReceiverConnected on the main thread with the service's API, and
 * onBeaconReceiverDisconnected after the scan has stopped.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import android.bluetooth.BluetoothDevice;

import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;

import java.util.List;

/**
 * What the scanning service reports to its controller: the connection, the token and init
 * parameters, scan start, sightings and the actions they trigger, and errors; and the
 * notification settings the controller hands down.
 */
public interface BeaconReceiverServiceListener {
    void onBeaconReceiverConnected(BeaconReceiverServiceApi api);

    /**
     * disconnect calls this once per connection, after stopping the scan.
     */
    void onBeaconReceiverDisconnected();

    void onAccessTokenRefreshed(String accessToken, long expirationDate);

    void onInitParamRefreshed();

    void onForegroundServiceChange(String previousStatus, String currentStatus, String title, String text);

    void checkInitParamUpdateTime(long updateTime);

    void onStartScanning(boolean resultSuccess, String message);

    /**
     * BeaconReceiverServiceApi reports failed beacon log sends here with ErrorType.Beacon.
     */
    void onException(ErrorType errorType, Exception exception);

    void onActionListRefreshed(BeaconReceiverActionList list);

    void onAreaEvent(BeaconAreaEvent event, BeaconAction action);

    void onDetectBeacon(BeaconAreaEvent event, boolean active, String message);

    void onDetectBeacons(List<BeaconAreaEvent> list, String message);

    void onTakeAction(BeaconAreaEvent beaconAreaEvent, BeaconAction action, boolean isActiveEvent);

    void onInStoreActionProcess(BeaconAreaEvent event, BeaconAction action);

    void onIBeaconPacketScanned(BluetoothDevice device, int rssi, IBeaconPacket packet);

    void onTGRPacketScanned(BluetoothDevice device, int rssi, TGRPacket packet);

    void onReceiveBeaconData(ServiceTask.Data data);

    int setIconInt(int smallIcon);

    void setNotifyIcon(int iconId);

    void setNotifyText(String text);

    void setNotifyTitle(String title);
}
