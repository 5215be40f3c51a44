package io.tangerine.beaconreceiver.android.sdk.application;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;

import java.util.HashMap;

/**
 * What the host app hears from the beacon receiver: area entries and exits, an action's
 * notification and its tap, a link the SDK's web view could not open, and errors.
 */
public interface BeaconReceiverListener {
    void onEnterAction(HashMap<String, Object> map, int rssi);

    void onExitAction(HashMap<String, Object> map, int rssi);

    void receiveNotificationParam(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map);

    void tappedNotificationWithParam(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map);

    void onError(ErrorType errorType, String message);

    void getURLSchemeinWebview(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map, String url);
}
