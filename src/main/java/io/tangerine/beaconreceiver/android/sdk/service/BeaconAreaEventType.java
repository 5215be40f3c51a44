package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * When an action fires for a beacon: on entering its area or on leaving it (an action detail's
 * trigger timing, compared by name).
 */
public enum BeaconAreaEventType {
    AREA_IN,
    AREA_OUT
}
