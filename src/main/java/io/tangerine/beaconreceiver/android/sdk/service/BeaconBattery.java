package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * A beacon's battery level as its packet reports it, in quarters.
 */
public enum BeaconBattery {
    UNKNOWN,
    PERCENTAGE_025,
    PERCENTAGE_050,
    PERCENTAGE_075,
    PERCENTAGE_100,
    FEED
}
