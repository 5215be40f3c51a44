package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * One iBeacon advertisement as the scanner read it: the identity and the calibrated power.
 */
public class IBeaconPacket {
    private final BeaconIdentity identity;
    private final int txPower;

    public IBeaconPacket(BeaconIdentity identity, int txPower) {
        this.identity = identity;
        this.txPower = txPower;
    }

    public BeaconIdentity getIdentity() {
        return identity;
    }

    public int getTxPower() {
        return txPower;
    }
}
