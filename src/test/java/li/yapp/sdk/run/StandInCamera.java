package li.yapp.sdk.run;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import li.yapp.stub.camera.CameraStandIn;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The device's camera for a run: one back camera (sensor upright) whose stills and preview have
 * the size of the run's camera frame (the camera stand-in's picture, served by the stand-in API
 * server); and the device renderer's part in a camera preview: a TextureView that waits for its
 * surface gets a SurfaceTexture and its listener is told, as when a device first draws the view
 * (Robolectric's TextureView makes none).
 */
public final class StandInCamera {
    /** HAL_PIXEL_FORMAT_BLOB: the camera's internal format of its JPEG outputs. */
    private static final int JPEG_OUTPUT = 0x21;

    private StandInCamera() {
    }

    /** Adds the back camera; call it once the app's API host is set. */
    public static void install(Application app) throws IOException {
        Bitmap frame = CameraStandIn.takeFrame(app);
        Size size = new Size(frame.getWidth(), frame.getHeight());
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics backCamera = Shadow.extract(back);
        backCamera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        backCamera.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        backCamera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(JPEG_OUTPUT, size).addOutputSize(size).build());
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        cameras.addCamera("0", back);
    }

    /** Hands each laid-out TextureView of the screen that waits for its surface a SurfaceTexture; true if one got it. */
    public static boolean showPreviews(Activity activity) {
        return showPreviews(activity.getWindow().getDecorView());
    }

    private static boolean showPreviews(View view) {
        boolean shown = false;
        if (view instanceof TextureView) {
            TextureView preview = (TextureView) view;
            TextureView.SurfaceTextureListener listener = preview.getSurfaceTextureListener();
            if (listener != null && !preview.isAvailable() && preview.getWidth() > 0 && preview.getHeight() > 0) {
                SurfaceTexture texture = new SurfaceTexture(false);
                preview.setSurfaceTexture(texture);
                listener.onSurfaceTextureAvailable(texture, preview.getWidth(), preview.getHeight());
                shown = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shown |= showPreviews(group.getChildAt(i));
        }
        return shown;
    }
}
