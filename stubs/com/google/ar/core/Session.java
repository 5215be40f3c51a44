// A small stand-in for ARCore's session (com.google.ar:core, not served from Maven Central): only the
// members the app calls. As ARCore does, it opens the device's back camera itself through camera2 when
// resumed and releases it when paused; each update asks the camera for a picture (a still capture: the
// camera here gives JPEG stills) and tracks the augmented image of the configured database that the
// picture shows.
package com.google.ar.core;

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
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import com.google.ar.core.exceptions.CameraNotAvailableException;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class Session {
    private static final long WAIT_SECONDS = 10;

    private final Context context;
    private final BlockingQueue<Image> images = new LinkedBlockingQueue<>();
    private Config config;
    private HandlerThread thread;
    private Handler handler;
    private ImageReader reader;
    private CameraDevice camera;
    private CameraCaptureSession capture;

    /**
     * This stub throws none of the unavailable exceptions, such as ARCore not installed or device
     * not supported, that ARCore's constructor can throw.
     */
    public Session(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This stub keeps the config unchecked, while ARCore validates it and can throw
     * UnsupportedConfigurationException.
     */
    public void configure(Config config) {
        this.config = config;
    }

    /** Opens the back camera and its capture session (its stills at the largest JPEG size). */
    public void resume() throws CameraNotAvailableException {
        try {
            CameraManager cameras = context.getSystemService(CameraManager.class);
            String id = null;
            for (String each : cameras.getCameraIdList()) {
                Integer facing = cameras.getCameraCharacteristics(each).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) id = each;
            }
            if (id == null) throw new CameraNotAvailableException("no back camera");
            Size size = Collections.max(List.of(cameras.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG)),
                (a, b) -> Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight()));
            thread = new HandlerThread("ARCore camera");
            thread.start();
            handler = new Handler(thread.getLooper());
            reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
            reader.setOnImageAvailableListener(r -> images.add(r.acquireNextImage()), handler);
            CompletableFuture<CameraCaptureSession> opened = new CompletableFuture<>();
            cameras.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    try {
                        device.createCaptureSession(List.of(reader.getSurface()), new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                opened.complete(session);
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession session) {
                                opened.completeExceptionally(new CameraNotAvailableException("capture session failed"));
                            }
                        }, handler);
                    } catch (CameraAccessException e) {
                        opened.completeExceptionally(e);
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    opened.completeExceptionally(new CameraNotAvailableException("camera disconnected"));
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    opened.completeExceptionally(new CameraNotAvailableException("camera error " + error));
                }
            }, handler);
            capture = opened.get(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (CameraNotAvailableException e) {
            close();
            throw e;
        } catch (Exception e) {
            close();
            throw new CameraNotAvailableException(e.toString());
        }
    }

    /** Waits for the camera's next picture; the frame tracks the database's image that it shows. */
    public Frame update() throws CameraNotAvailableException {
        // This stub throws CameraNotAvailableException when the session is not resumed, where
        // ARCore throws SessionPausedException.
        if (capture == null) throw new CameraNotAvailableException("session not resumed");
        Bitmap picture;
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            request.addTarget(reader.getSurface());
            capture.capture(request.build(), null, handler);
            Image image = images.poll(WAIT_SECONDS, TimeUnit.SECONDS);
            if (image == null) throw new CameraNotAvailableException("no picture");
            try {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            } finally {
                image.close();
            }
        } catch (CameraAccessException | InterruptedException e) {
            throw new CameraNotAvailableException(e.toString());
        }
        if (picture == null) throw new CameraNotAvailableException("unreadable picture");
        AugmentedImage seen = config == null || config.database == null ? null : config.database.find(picture);
        return new Frame(picture, seen == null ? List.of() : List.of(seen));
    }

    /** Releases the camera until the next resume. */
    public void pause() {
        close();
    }

    /** Closes the camera. */
    public void close() {
        // Here close does only what pause does, so a later resume opens the camera again; an
        // ARCore session cannot be used after close.
        if (capture != null) capture.close();
        if (camera != null) camera.close();
        if (reader != null) reader.close();
        if (thread != null) thread.quitSafely();
        capture = null;
        camera = null;
        reader = null;
        thread = null;
    }
}
