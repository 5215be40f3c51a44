/*
 * Turns camera access errors into one checked exception type with a public integer reason. One
 * constructor copies message, cause and reason from a platform CameraAccessException. The other
 * reports an AssertionError raised while building characteristics, under the fixed reason 10002
 * and a formatted message.
 */
package camera;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraAccessFailure extends Exception {
    public static final Set RECOVERABLE_CODES = Collections.unmodifiableSet(new HashSet(Arrays.asList(1, 2, 3, 4, 5)));
    private static final int REASON_CAMERA_CHARACTERISTICS_CREATION_ERROR = 10002;
    private static final int REASON_CAMERA_SERVICE_CREATION_ERROR = 10001;
    public final int reason;

    static {
        Collections.unmodifiableSet(new HashSet(Arrays.asList(Integer.valueOf(REASON_CAMERA_SERVICE_CREATION_ERROR), Integer.valueOf(REASON_CAMERA_CHARACTERISTICS_CREATION_ERROR))));
    }

    public CameraAccessFailure(CameraAccessException cameraAccessException) {
        // Only the message and cause are copied, so the platform exception itself does not appear
        // in the cause chain.
        super(cameraAccessException.getMessage(), cameraAccessException.getCause());
        this.reason = cameraAccessException.getReason();
    }

    public CameraAccessFailure(String str, AssertionError assertionError) {
        // With str "lens busy" the message becomes "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002):
        // lens busy", and the AssertionError becomes the cause.
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", Integer.valueOf(REASON_CAMERA_CHARACTERISTICS_CREATION_ERROR), str), assertionError);
        this.reason = REASON_CAMERA_CHARACTERISTICS_CREATION_ERROR;
        Integer valueOf = Integer.valueOf(REASON_CAMERA_CHARACTERISTICS_CREATION_ERROR);
        if (RECOVERABLE_CODES.contains(valueOf)) {
            new CameraAccessException(valueOf.intValue(), str, assertionError);
        }
    }
}
