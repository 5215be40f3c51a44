/*
 * Hands out one CameraCharacteristicsHolder per camera id. It builds the holder from the
 * CameraManager held in the wrapper's value on the first request and returns the stored holder
 * afterwards; both kinds of lookup failure surface as CameraAccessFailure.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.ArrayMap;

public final class CameraCharacteristicsCache {
    /**
     * Keyed by camera id with an initial capacity of 4; entries are only ever added here.
     */
    public final ArrayMap cache = new ArrayMap(4);
    public final CameraManagerWrapper cameraService;

    public CameraCharacteristicsCache(CameraManagerWrapper cameraManagerWrapper) {
        this.cameraService = cameraManagerWrapper;
    }

    public final CameraCharacteristicsHolder getCharacteristics(String str) throws CameraAccessFailure {
        CameraCharacteristicsHolder cameraCharacteristicsHolder;
        // The lock covers both the lookup and the insert, so concurrent first requests for one id
        // end up sharing a single holder.
        synchronized (this.cache) {
            try {
                cameraCharacteristicsHolder = (CameraCharacteristicsHolder) this.cache.get(str);
                if (cameraCharacteristicsHolder == null) {
                    try {
                        cameraCharacteristicsHolder = new CameraCharacteristicsHolder(((CameraManager) this.cameraService.value).getCameraCharacteristics(str), str);
                        this.cache.put(str, cameraCharacteristicsHolder);
                    } catch (AssertionError e) {
                        // Failures are not stored, so a later call for the same id asks the
                        // platform again; an AssertionError gets reason 10002, while a
                        // CameraAccessException keeps its platform reason.
                        throw new CameraAccessFailure(e.getMessage(), e);
                    }
                }
            } catch (CameraAccessException e10) {
                throw new CameraAccessFailure(e10);
            }
        }
        return cameraCharacteristicsHolder;
    }
}
