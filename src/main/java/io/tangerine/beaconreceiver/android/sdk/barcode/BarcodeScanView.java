/*
 * Shows a full-screen dialog and takes one still from the back camera per cycle. show starts a new
 * camera thread and opens the camera. The open callback attaches an ImageReader, configures a
 * session and requests a single JPEG capture. The reader's listener copies the bytes, releases the
 * camera, reader and thread, and passes the bitmap to scanFrame for ZXing decoding. The error
 * paths and scanFrame end in report, which posts to the main thread, notifies the listener, and
 * either dismisses the dialog or, after a success in repeat mode, calls show again for a fresh
 * cycle.
 */
package io.tangerine.beaconreceiver.android.sdk.barcode;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Collections;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import io.tangerine.beaconreceiver.android.sdk.application.BarcodeReceiverListener;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;

/**
 * The SDK's barcode scanner: a full-screen dialog over the camera that takes a still of the back
 * camera (camera2, on a camera thread of its own), decodes it with ZXing and hands the value to the listener, then closes (in repeat mode it stays open for
 * the next code).
 */
public class BarcodeScanView extends Dialog {
    /**
     * Camera callbacks arrive on the camera thread; report uses this handler so the listener and
     * the dialog are touched on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, only a decoded value keeps the dialog open; a failure dismisses it in either
     * mode.
     */
    private boolean repeatMode;
    /**
     * May be null: results are then dropped, but the dialog still closes or reopens.
     */
    private BarcodeReceiverListener listener;

    public BarcodeScanView(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public void setRepeatMode(boolean repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setListener(BarcodeReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The dialog is shown before the camera opens; the new thread's looper is quit later by
        // whichever path ends the capture.
        super.show();
        final HandlerThread cameraThread = new HandlerThread("BarcodeScanView");
        cameraThread.start();
        final Handler cameraHandler = new Handler(cameraThread.getLooper());
        try {
            openCamera(cameraHandler);
        } catch (Exception e) {
            // A synchronous failure in openCamera means no camera callback will run, so the thread
            // is quit here before the failure is reported.
            cameraThread.quitSafely();
            report(null, e.getMessage());
        }
    }

    /**
     * The camera permission is not checked here; if it is missing, the exception from openCamera
     * reaches the catch in show.
     */
    @SuppressLint("MissingPermission")
    private void openCamera(final Handler cameraHandler) throws CameraAccessException {
        CameraManager cameras = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        String backCamera = null;
        // Takes the first camera in list order whose lens faces back.
        for (String id : cameras.getCameraIdList()) {
            Integer facing = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                backCamera = id;
                break;
            }
        }
        // Thrown as an access error so the catch in show reports it, with this text as the failure
        // message.
        if (backCamera == null) throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "No back camera.");
        StreamConfigurationMap map = cameras.getCameraCharacteristics(backCamera).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Chooses the largest JPEG size by pixel count. The products are taken in long, and signum
        // turns their difference into -1, 0 or 1 for the comparator.
        Size size = Collections.max(java.util.Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
            (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight()));
        // Buffers a single image, since only one still is requested per cycle.
        final ImageReader reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
        cameras.openCamera(backCamera, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(final CameraDevice camera) {
                // Registered before the session exists so the one captured frame is not missed; it
                // runs on the camera thread.
                reader.setOnImageAvailableListener(r -> {
                    Image image = r.acquireNextImage();
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    // The bytes are copied out first because the buffer belongs to the image that
                    // is closed next.
                    byte[] jpeg = new byte[buffer.remaining()];
                    buffer.get(jpeg);
                    image.close();
                    camera.close();
                    reader.close();
                    // quitSafely lets this callback finish, so scanFrame still runs on the camera
                    // thread before the looper stops.
                    cameraHandler.getLooper().quitSafely();
                    scanFrame(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
                }, cameraHandler);
                try {
                    camera.createCaptureSession(Collections.singletonList(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            try {
                                // A single capture, not a repeating request, so exactly one frame
                                // reaches the reader.
                                CaptureRequest.Builder still = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                                still.addTarget(reader.getSurface());
                                session.capture(still.build(), null, cameraHandler);
                            } catch (CameraAccessException e) {
                                // Routes to the device callback's onError so the camera, reader
                                // and thread are released and reported in one place.
                                onError(camera, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            onError(camera, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
                        }
                    }, cameraHandler);
                } catch (CameraAccessException e) {
                    onError(camera, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
                }
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                // A disconnect is handled as an error with the ERROR_CAMERA_DISABLED code, so it
                // gets the same cleanup and report.
                onError(camera, CameraDevice.StateCallback.ERROR_CAMERA_DISABLED);
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                camera.close();
                reader.close();
                cameraHandler.getLooper().quitSafely();
                // The failure text carries the numeric error code, for example "Camera error 4.".
                report(null, "Camera error " + error + ".");
            }
        }, cameraHandler);
    }

    private void scanFrame(Bitmap frame) {
        String value = null;
        String failure = null;
        try {
            // One int per ARGB pixel, read row by row with the width as stride; a 4000x3000 still
            // needs 12 million ints.
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)));
            value = new MultiFormatReader().decode(image).getText();
        } catch (NotFoundException e) {
            // The usual no-code case gets a fixed message. Other exceptions pass on their own
            // message, which can be null, including a null bitmap from an undecodable JPEG.
            failure = "No barcode found.";
        } catch (Exception e) {
            failure = e.getMessage();
        }
        report(value, failure);
    }

    /**
     * Copied into finals so the posted Runnable can capture them.
     */
    private void report(String value, String failure) {
        final String result = value;
        final String error = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (result != null) {
                        listener.onBarcodeDetected(result);
                    } else {
                        listener.onBarcodeScanFailed(ErrorType.InvalidInput, error);
                    }
                }
                // Closes unless repeat mode just succeeded. In that case show runs again only
                // while the dialog is still showing, so a dialog the user already closed does not
                // restart the camera.
                if (!repeatMode || result == null) {
                    dismiss();
                } else if (isShowing()) {
                    // the camera of the still is closed: open it again for the next code
                    show();
                }
            }
        });
    }
}
