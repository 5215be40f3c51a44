package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * How near a beacon is, as the scan reports it; NONE when it is out of range.
 */
public enum BeaconProximity {
    IMMEDIATE,
    NEAR,
    FAR,
    NONE
}
