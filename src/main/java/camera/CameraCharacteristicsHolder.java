/*
 * Wraps one camera's CameraCharacteristics and remembers each non-null characteristic after its
 * first read. It also lazily builds a StreamConfigurationHelper from the scaler stream
 * configuration map. getCharacteristic is the single read path; getStreamConfigurationHelper goes
 * through it and keeps the helper once built.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import com.google.gson.internal.g_2;

import java.util.HashMap;

import o.StreamConfigurationHelper;

import s2.CameraIdHolder;

public final class CameraCharacteristicsHolder {
    /**
     * Maps a CameraCharacteristics.Key to its value; null results are never stored.
     */
    public final HashMap characteristicsCache;
    public final String cameraId;
    public final g_2 characteristicsSource;
    public StreamConfigurationHelper streamConfigurationHelper;

    public CameraCharacteristicsHolder(CameraCharacteristics cameraCharacteristics, String str) {
        this.characteristicsSource = new g_2(cameraCharacteristics, 24);
        this.characteristicsCache = new HashMap();
        this.streamConfigurationHelper = null;
        this.cameraId = str;
    }

    public final Object getCharacteristic(CameraCharacteristics.Key key) {
        // Sensor orientation is always read directly, bypassing the cache
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CameraCharacteristics) this.characteristicsSource.Y).get(key);
        }
        // The holder's own monitor guards the map. A key whose value is null is read from the
        // characteristics again on every call, since nothing is cached for it.
        synchronized (this) {
            Object obj = this.characteristicsCache.get(key);
            if (obj != null) {
                return obj;
            }
            Object obj2 = ((CameraCharacteristics) this.characteristicsSource.Y).get(key);
            if (obj2 != null) {
                this.characteristicsCache.put(key, obj2);
            }
            return obj2;
        }
    }

    public final StreamConfigurationHelper getStreamConfigurationHelper() {
        StreamConfigurationMap streamConfigurationMap;
        if (this.streamConfigurationHelper == null) {
            try {
                streamConfigurationMap = (StreamConfigurationMap) getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            // On a null map the field stays null, so the next call repeats the lookup and throws
            // again.
            if (streamConfigurationMap == null) {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
            // The helper is built from the map and the camera id wrapped in a CameraIdHolder;
            // later calls return this same instance.
            this.streamConfigurationHelper = new StreamConfigurationHelper(streamConfigurationMap, new CameraIdHolder(this.cameraId));
        }
        return this.streamConfigurationHelper;
    }
}
