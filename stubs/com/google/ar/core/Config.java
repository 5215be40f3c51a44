// A small stand-in for ARCore's session configuration (com.google.ar:core, not served): only the
// augmented image database, which the session's updates track.
package com.google.ar.core;

public class Config {
    AugmentedImageDatabase database;

    public Config(Session session) {
    }

    public Config setAugmentedImageDatabase(AugmentedImageDatabase database) {
        this.database = database;
        return this;
    }
}
