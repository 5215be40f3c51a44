// A small stand-in for ARCore's trackable (com.google.ar:core, not served): what a frame tracks.
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
