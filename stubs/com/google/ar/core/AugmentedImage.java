// A small stand-in for ARCore's augmented image (com.google.ar:core, not served): a reference image
// of the database that a frame tracks, by its name.
package com.google.ar.core;

public class AugmentedImage implements Trackable {
    private final String name;

    AugmentedImage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }
}
