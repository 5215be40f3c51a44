package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * An image of an action detail, by the id the server's GetAppImage serves it under.
 */
public class BeaconActionImageEntry {
    private int imageId;

    public int getImageId() {
        return imageId;
    }
}
