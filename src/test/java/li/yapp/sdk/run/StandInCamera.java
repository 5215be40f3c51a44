/*
 * Stand-in for the device's camera for a run (driver code).
 */
package li.yapp.sdk.run;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import li.yapp.stub.camera.CameraFrameStandIn;
import li.yapp.stub.server.StandInServer;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * One back camera (sensor upright) whose stills and preview have
 * the size of the run's camera frame (the camera stand-in's picture, served by the stand-in API
 * server, or the code or picture last put in front of it); and the device renderer's part in a
 * camera preview: a TextureView that waits for its surface gets a SurfaceTexture and its listener
 * is told, as when a device first draws the view (Robolectric's TextureView makes none).
 */
public final class StandInCamera {
    /** HAL_PIXEL_FORMAT_BLOB: the camera's internal format of its JPEG outputs. */
    private static final int JPEG_OUTPUT = 0x21;
    /** What each server's camera sees, once a code or picture is put in front of it (else the data folder's frame). */
    private static final Map<StandInServer, byte[]> IN_FRONT = new ConcurrentHashMap<>();

    private StandInCamera() {
    }

    /** Adds the back camera; call it once the app's API host is set. */
    public static void install(Application app) throws IOException {
        Bitmap frame = CameraFrameStandIn.takeFrame(app);
        Size size = new Size(frame.getWidth(), frame.getHeight());
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics backCamera = Shadow.extract(back);
        backCamera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        backCamera.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        // What CameraX reads of a camera: a plain camera with a flash (the torch), no manual controls.
        backCamera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        backCamera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        backCamera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        backCamera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, size.getWidth(), size.getHeight()));
        backCamera.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, size);
        backCamera.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[] {CameraCharacteristics.CONTROL_AE_MODE_ON});
        backCamera.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CameraCharacteristics.CONTROL_AF_MODE_OFF});
        backCamera.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {CameraCharacteristics.CONTROL_AWB_MODE_AUTO});
        backCamera.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
        backCamera.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(0, 0));
        backCamera.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 1));
        backCamera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(JPEG_OUTPUT, size).addOutputSize(size)
                .addOutputSize(ImageFormat.YUV_420_888, size).build());
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        cameras.addCamera("0", back);
    }

    /** From now on the camera sees a QR code of [text], in which {{server}} stands for the stand-in server's address. */
    public static void showCode(StandInServer server, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text.replace("{{server}}", server.baseUrl()), BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        putInFront(server, png.toByteArray());
    }

    /** From now on the camera sees the picture [file] of the data folder. */
    public static void showPicture(StandInServer server, String file) throws IOException {
        putInFront(server, Files.readAllBytes(new File(server.dataDir(), file).toPath()));
    }

    private static void putInFront(StandInServer server, byte[] frame) {
        if (IN_FRONT.put(server, frame) == null) server.on("GET", "/camera/frame.png", (method, uri, body, dir) -> new StandInServer.Response(200, "image/png", IN_FRONT.get(server)));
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
            ViewGroup.LayoutParams params = preview.getLayoutParams();
            if (listener != null && !preview.isAvailable() && preview.getWidth() == 0 && params != null && params.width > 0 && params.height > 0) {
                // A view added inside a Compose AndroidView waits for a drawn frame to be laid out: lay it out at its set size.
                preview.measure(View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY));
                preview.layout(0, 0, params.width, params.height);
            }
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
