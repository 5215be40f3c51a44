package io.tangerine.beaconreceiver.android.sdk.service;

import java.util.UUID;

/**
 * The iBeacon identity of a sighted beacon: its proximity UUID, major and minor.
 */
public class BeaconIdentity {
    private final UUID uuid;
    private final int major;
    private final int minor;

    public BeaconIdentity(UUID uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public UUID getUUID() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
