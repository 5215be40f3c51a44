package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * A beacon's move into, within or out of range: which beacon, and the proximity it moved to.
 */
public class BeaconAreaEvent {
    private final BeaconIdentity identity;
    private final BeaconProximity to;

    public BeaconAreaEvent(BeaconIdentity identity, BeaconProximity to) {
        this.identity = identity;
        this.to = to;
    }

    public BeaconIdentity getIdentity() {
        return identity;
    }

    public BeaconProximity getTo() {
        return to;
    }
}
