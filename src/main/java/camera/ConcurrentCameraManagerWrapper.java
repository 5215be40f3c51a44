/*
 * A CameraManagerWrapper whose getDependencies reports the platform's sets of camera ids that can
 * be used concurrently.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import E.ServiceContextSource;

import java.util.Set;

public final class ConcurrentCameraManagerWrapper extends CameraManagerWrapper {
    public ConcurrentCameraManagerWrapper(Context context, ServiceContextSource serviceContextSource) {
        super(context, serviceContextSource);
    }

    /**
     * Reads getConcurrentCameraIds from the CameraManager held in value; a CameraAccessException
     * is rethrown as CameraAccessFailure, keeping the platform's reason.
     */
    @Override
    public final Set getDependencies() throws CameraAccessFailure {
        try {
            return ((CameraManager) this.value).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }
}
