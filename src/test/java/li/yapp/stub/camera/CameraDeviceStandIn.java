/*
 * The camera device (part of the camera stand-in), a Robolectric shadow.
 */
package li.yapp.stub.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraDeviceImpl;

/**
 * Robolectric's device, except that a session
 * asked for without a handler reports to the calling thread's looper, as the framework's camera
 * device does (Robolectric's posts to the null handler). Registered in robolectric.properties.
 */
@Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
public class CameraDeviceStandIn extends ShadowCameraDeviceImpl {
    @Implementation
    @Override
    protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler)
        throws CameraAccessException {
        super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
    }
}
