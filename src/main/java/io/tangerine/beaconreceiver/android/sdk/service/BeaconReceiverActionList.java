package io.tangerine.beaconreceiver.android.sdk.service;

import java.util.List;

/**
 * The actions the server listed for the beacons in range, as the service last refreshed them.
 */
public class BeaconReceiverActionList {
    private final List<BeaconAction> actions;

    public BeaconReceiverActionList(List<BeaconAction> actions) {
        this.actions = actions;
    }

    public List<BeaconAction> getActions() {
        return actions;
    }
}
