// A small stand-in for ARCore's tracking state (com.google.ar:core, not served): the stand-in's
// frames report only the images they track.
package com.google.ar.core;

public enum TrackingState {
    TRACKING
}
