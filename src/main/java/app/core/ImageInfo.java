package app.core;

import camera.CaptureTags;

/**
 * Holder containing info about the image.
 */
public interface ImageInfo {

    /**
     * Returns the associated {@link CaptureTags}.
     */
    CaptureTags getCaptureResult();

    /**
     * Returns the associated timestamp for the image.
     */
    long getTimestamp();

    /** Returns the rotation of the image. */
    int getRotation();
}
