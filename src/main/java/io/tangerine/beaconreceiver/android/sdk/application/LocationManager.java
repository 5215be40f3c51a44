package io.tangerine.beaconreceiver.android.sdk.application;

/**
 * Location source that the app hands to the beacon receiver; the receiver adds its latitude and
 * longitude to the beacon logs it sends.
 */
public interface LocationManager {

    double getLatitude();

    double getLongitude();

    void requestLocationUpdates();

    void removeLocationUpdates();
}
