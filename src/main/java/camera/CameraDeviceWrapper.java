/*
 * Pairs an opened CameraDevice with a DisplayParamsFactory by passing both to the TaggedHolder
 * base, adding no behavior of its own.
 */
package camera;

import analytics.TaggedHolder;

import android.hardware.camera2.CameraDevice;

import app.core.DisplayParamsFactory;

public final class CameraDeviceWrapper extends TaggedHolder {
    public CameraDeviceWrapper(CameraDevice cameraDevice, DisplayParamsFactory displayParamsFactory) {
        super(cameraDevice, displayParamsFactory);
    }
}
