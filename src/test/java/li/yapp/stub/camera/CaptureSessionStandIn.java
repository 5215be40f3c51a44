/*
 * The camera's capture session (part of the camera stand-in), a Robolectric shadow.
 */
package li.yapp.stub.camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.ImageReader;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

/**
 * Robolectric's session accepts
 * requests and produces nothing; here a capture also fills each JPEG image reader among the
 * request's targets with the camera stand-in's still picture ({@link CameraFrameStandIn#takePicture}, the
 * run's camera frame at the reader's size), on the camera's own thread, as a device does; a
 * repeating request streams what the camera sees at each frame in YUV to each YUV image reader
 * among its targets, ten times a second, until it is stopped or replaced or the session closes;
 * aborting drops the captures not yet made.
 * Registered in robolectric.properties.
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class CaptureSessionStandIn extends ShadowCameraCaptureSessionImpl {
    private static final ExecutorService CAMERA = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "camera stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** The camera's preview stream (one frame each 100 ms). */
    private static final ScheduledExecutorService STREAM = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera stand-in stream");
        thread.setDaemon(true);
        return thread;
    });

    private final List<Future<?>> pending = new CopyOnWriteArrayList<>();
    private final List<Future<?>> streaming = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
        throws CameraAccessException {
        pending.removeIf(Future::isDone);
        for (Surface target : request.getTargets()) {
            ImageReader reader = ImageReaderStandIn.readerOf(target);
            if (reader == null || reader.getImageFormat() != ImageFormat.JPEG) continue;
            pending.add(CAMERA.submit(() -> {
                try {
                    byte[] jpeg = CameraFrameStandIn.takePicture(RuntimeEnvironment.getApplication(), reader.getWidth(), reader.getHeight());
                    ImageReaderStandIn.receive(reader, jpeg, SystemClock.elapsedRealtimeNanos());
                } catch (IOException e) {
                    Log.e("CaptureSessionStandIn", "no picture", e);
                }
            }));
        }
        return super.capture(request, callback, handler);
    }

    @Implementation
    @Override
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
        throws CameraAccessException {
        stream(request);
        return super.setRepeatingRequest(request, callback, handler);
    }

    @Implementation
    @Override
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback)
        throws CameraAccessException {
        stream(request);
        return super.setSingleRepeatingRequest(request, executor, callback);
    }

    private void stream(CaptureRequest request) {
        stopRepeating();
        for (Surface target : request.getTargets()) {
            ImageReader reader = ImageReaderStandIn.readerOf(target);
            if (reader == null || reader.getImageFormat() != ImageFormat.YUV_420_888) continue;
            streaming.add(STREAM.scheduleWithFixedDelay(() -> {
                try {
                    byte[][] frame = CameraFrameStandIn.takeYuvFrame(RuntimeEnvironment.getApplication(), reader.getWidth(), reader.getHeight());
                    ImageReaderStandIn.receiveYuv(reader, frame, SystemClock.elapsedRealtimeNanos());
                } catch (IOException e) {
                    Log.e("CaptureSessionStandIn", "no frame", e);
                }
            }, 100, 100, TimeUnit.MILLISECONDS));
        }
    }

    /** Ends the repeating request's stream. */
    @Implementation
    protected void stopRepeating() {
        for (Future<?> stream : streaming) stream.cancel(false);
        streaming.clear();
    }

    /** Drops the captures not yet made (Robolectric's session has none to drop), and the stream. */
    @Implementation
    protected void abortCaptures() {
        for (Future<?> capture : pending) capture.cancel(false);
        pending.clear();
        stopRepeating();
    }

    @Implementation
    @Override
    protected void close() {
        stopRepeating();
        super.close();
    }
}
