/*
 * Wraps one deferred action as a Runnable: the constructor stores an opcode and two objects, and
 * run() switches on the opcode, casts target and payload to the types that branch expects, and
 * acts on them. The branches cover result callbacks, fan-out of player events to listeners,
 * barcode scan results returned to the calling activity, camera and video surface setup, batched
 * playback timeline updates, message delivery, audio track release and photo-frame preview
 * updates. Branches share no state except the local counter i. If an opcode is paired with the
 * wrong objects, run() fails with a ClassCastException at the first cast.
 */
package app.core;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEventFunction;
import audio.AudioSink;
import audio.AudioTrackPool;
import barcode.ResultMetadataType;
import barcode.ScanResult;
import consumers.IntConsumer;
import dualsurfaces.SurfaceTextureConfig;
import dualsurfaces.SurfaceTextureHolder;
import dualsurfaces.VideoSurfaceManager;
import app.handler.ListenerEvent;
import executors.CameraSurfaceConfig;
import fonts.TypefaceHolder;
import functional.ConsumerCallback;
import beacon.FusedLocationManager;
import handlers.FrameCallbackHandler;
import app.wrapper.ViewModelHolder;
import listeners.ListenerHandle;
import loaders.UriSourceLoader;
import mediatimeline.MediaPeriodId;
import mediatimeline.Timeline;
import mediatimeline.TimelineWindow;
import ui.dispatch.Assertions;
import ui.dispatch.AudioTrackReleaser;
import mediautil.DeviceInfo;
import ui.dispatch.PlayerPositionSource;
import metadata.TimelineMetadataHelper;
import nullcheck.NullChecks;
import observable.Cancellable;
import observable.LiveDataValue;
import observable.ObserverWrapper;
import observable.ResultCallback;
import playback.BottomSheetBehaviorDelegate;
import playback.MediaPeriodHolder;
import playback.MessageDeliveryException;
import playback.MessageHandler;
import playback.MessageHolder;
import playback.PlaybackInfoUpdate;
import playback.PlayerCore;
import playback.PlayerListenerHolder;
import playback.SinglePeriodTimeline;
import playback.TimelineUpdate;
import playerevents.PlaybackQualityEvent;
import playerevents.PlaybackRateEvent;
import playerevents.PlayerErrorEvent;
import playerevents.PlayerEventEmitter;
import playerevents.PlayerStateEvent;
import playerlisteners.PlayerEventListener;
import playerview.PlayerHost;
import preview.ImageLoaderState;
import preview.PhotoFrameViewModel;
import registry.ListenerRegistry;
import analytics.FrameSurfaceHolder;
import results.ResultHolder;
import scanner.ImageFrame;
import scanner.ImagePlane;
import scanner.ScanResultHolder;
import scanner.ScanSession;
import source.MediaPeriodKey;
import sparse.SparseArrayTarget;
import surfacecallbacks.SurfaceReleaseCallback;
import app.photoframe.task.SurfaceOutput;
import app.photoframe.task.SurfaceOutputManager;
import app.photoframe.task.SurfaceTextureListener;
import threading.ThreadAssertions;

import com.google.android.gms.internal.measurement.F1_2;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.location.Location;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView;
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;

// Runs one of several deferred actions, chosen by opcode, on the two captured objects.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value
     * takes the default typeface branch.
     */
    public final int opcode;
    /**
     * Receiver of the action. Its runtime type must match what the chosen branch casts it to.
     */
    public final Object target;
    /**
     * Argument for the action. It may be null only where the branch allows it, as with the second
     * handle in opcode 1.
     */
    public final Object payload;

    /**
     * Stores the three values without any checks, so a wrong pairing only shows up when run()
     * casts them.
     */
    public DispatchRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Counter used twice: it numbers byte segments in opcode 4 and indexes periods in opcode
        // 15. Each run takes a single branch, so it always starts at 0.
        int i = 0;
        // Every path through the applying part of opcode 15 assigns this before it is read, so the
        // initial true never reaches the update call.
        boolean positionDiscontinuity = true;
        switch (this.opcode) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) this.target;
                // getClass() throws a NullPointerException here if the target is null, before the
                // callback runs.
                resultHolder.getClass();
                ((ResultCallback) this.payload).onResult(resultHolder);
                return;
            case 1:
                ((ListenerHandle) this.target).notifyListener();
                ListenerHandle listenerHandle = (ListenerHandle) this.payload;
                if (listenerHandle != null) {
                    listenerHandle.notifyListener();
                    return;
                }
                return;
            case 2:
                ProducerState uRProducerState = (ProducerState) this.target;
                // Same null guard as opcode 0, applied to the producer state before it is handed
                // to the callback.
                uRProducerState.getClass();
                ((ResultCallback) this.payload).onResult(uRProducerState);
                return;
            case 3:
                ((ChunkReceiver) this.target).onFrameRequested((FrameRequest) this.payload);
                return;
            case 4:
                // The session supplies both the save-image flag and the activity that receives the
                // result.
                ScanSession scanSession = (ScanSession) ((SessionHolder) this.target).session;
                boolean saveImage = scanSession.saveImage;
                ScanResultHolder scanResultHolder = (ScanResultHolder) this.payload;
                CaptureActivity captureActivity = scanSession.activity;
                String imagePath = null;
                // The image is captured only when the session asks for it. Otherwise imagePath
                // stays null and the image path extra is left out.
                if (saveImage) {
                    ImageFrame imageFrame = scanResultHolder.sourceData;
                    ImagePlane imagePlane = imageFrame.plane;
                    Rect rect = new Rect(0, 0, imagePlane.width, imagePlane.height);
                    ImagePlane imagePlane2 = imageFrame.plane;
                    // The raw plane bytes are wrapped using the frame's own format and dimensions,
                    // then re-encoded to JPEG at quality 90 over the full plane rectangle.
                    YuvImage yuvImage = new YuvImage(imagePlane2.data, imageFrame.format, imagePlane2.width, imagePlane2.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at half width and half height, so a 1920x1080 frame becomes a
                    // 960x540 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = imageFrame.rotation;
                    // A rotation of zero keeps the decoded bitmap. Any other value makes a rotated
                    // copy, so 90 degrees turns that 960x540 bitmap into 540x960.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // Writes to a uniquely named temp file in the activity's cache directory,
                        // at JPEG quality 100.
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = createTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        // A write failure is only logged. The scan result is still returned, just
                        // without an image path.
                        LogInstrumentation.w("j", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", scanResultHolder.result.text);
                ScanResult scanResult = scanResultHolder.result;
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString());
                byte[] rawBytes = scanResult.rawBytes;
                // Raw bytes are attached only when they are present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = scanResult.metadata;
                // Each metadata entry is optional and is added only when the map holds it. A null
                // map skips all of them.
                if (map != null) {
                    ResultMetadataType resultMetadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (map.containsKey(resultMetadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(resultMetadataType).toString());
                    }
                    Number number = (Number) map.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String str = (String) map.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str);
                    }
                    Iterable iterable = (Iterable) map.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Segments become numbered extras starting at 0, so two segments produce
                        // the suffixes _0 and _1.
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment);
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // -1 is the platform's RESULT_OK. The result is set before finishScan is called.
                captureActivity.setResult(-1, intent);
                scanSession.finishScan();
                return;
            case 5:
                ((androidx.lifecycle.d0_2) ((F1_2) this.target).Y).j((ObserverWrapper) this.payload);
                return;
            case 6:
                ObserverWrapper observerWrapper = (ObserverWrapper) this.target;
                // The value is delivered only while the wrapper's attached flag is true. A
                // detached wrapper drops it without any signal.
                if (observerWrapper.attached.get()) {
                    LiveDataValue liveDataValue = (LiveDataValue) this.payload;
                    // getClass() throws on a null payload before the delegate sees the observer.
                    liveDataValue.getClass();
                    observerWrapper.delegate.onNewData(liveDataValue.observer);
                    return;
                }
                return;
            case 7:
                ((FusedLocationManager) this.target).lastLocation = (Location) this.payload;
                return;
            case 8:
                // Reads the current position synchronously and passes it to the consumer.
                int position = ((PlayerPositionSource) this.target).getPosition();
                ((IntConsumer) this.payload).accept(position);
                return;
            case 9:
                PlayerEventEmitter qualityEmitter = (PlayerEventEmitter) this.target;
                NullChecks.checkParameter(qualityEmitter, "this$0");
                PlaybackQualityEvent qualityEvent = (PlaybackQualityEvent) this.payload;
                PlayerHost playerHost = qualityEmitter.host;
                // Opcodes 9 to 13 share this shape: for each listener the host returns, one
                // callback receives the host's instance and the event.
                for (PlayerEventListener listener : playerHost.getListeners()) {
                    listener.onPlaybackQualityChange(playerHost.getInstance(), qualityEvent);
                }
                return;
            case 10:
                PlayerEventEmitter rateEmitter = (PlayerEventEmitter) this.target;
                NullChecks.checkParameter(rateEmitter, "this$0");
                PlaybackRateEvent rateEvent = (PlaybackRateEvent) this.payload;
                PlayerHost playerHost2 = rateEmitter.host;
                for (PlayerEventListener listener : playerHost2.getListeners()) {
                    listener.onPlaybackRateChange(playerHost2.getInstance(), rateEvent);
                }
                return;
            case 11:
                PlayerEventEmitter videoIdEmitter = (PlayerEventEmitter) this.target;
                NullChecks.checkParameter(videoIdEmitter, "this$0");
                String videoId = (String) this.payload;
                // Opcode 11 is the only one of these that also checks its payload, the video id
                // string.
                NullChecks.checkParameter(videoId, "$videoId");
                PlayerHost playerHost3 = videoIdEmitter.host;
                for (PlayerEventListener listener : playerHost3.getListeners()) {
                    listener.onVideoId(playerHost3.getInstance(), videoId);
                }
                return;
            case 12:
                PlayerEventEmitter errorEmitter = (PlayerEventEmitter) this.target;
                NullChecks.checkParameter(errorEmitter, "this$0");
                PlayerErrorEvent errorEvent = (PlayerErrorEvent) this.payload;
                PlayerHost playerHost4 = errorEmitter.host;
                for (PlayerEventListener listener : playerHost4.getListeners()) {
                    listener.onError(playerHost4.getInstance(), errorEvent);
                }
                return;
            case 13:
                PlayerEventEmitter stateEmitter = (PlayerEventEmitter) this.target;
                NullChecks.checkParameter(stateEmitter, "this$0");
                PlayerStateEvent stateEvent = (PlayerStateEvent) this.payload;
                PlayerHost playerHost5 = stateEmitter.host;
                for (PlayerEventListener listener : playerHost5.getListeners()) {
                    listener.onStateChange(playerHost5.getInstance(), stateEvent);
                }
                return;
            case 14:
                TimelineMetadataHelper.applyArray((SparseArrayTarget) this.target, (LongSparseArray) this.payload);
                return;
            case 15:
                BottomSheetBehaviorDelegate bottomSheetBehaviorDelegate = (BottomSheetBehaviorDelegate) this.target;
                TimelineUpdate timelineUpdate = (TimelineUpdate) this.payload;
                // The update acknowledges count pending operations. For example, with 3 pending
                // and a count of 2, 1 remains and nothing more is applied until a later update
                // brings the count to 0.
                int pendingBefore = bottomSheetBehaviorDelegate.pendingUpdates;
                int updateCount = timelineUpdate.count;
                bottomSheetBehaviorDelegate.pendingUpdates = pendingBefore - updateCount;
                // The window index and position are buffered across partial updates and only used
                // once the count reaches zero.
                if (timelineUpdate.hasWindowIndex) {
                    bottomSheetBehaviorDelegate.pendingWindowIndex = timelineUpdate.windowIndex;
                    bottomSheetBehaviorDelegate.hasPendingWindowIndex = true;
                }
                if (timelineUpdate.hasPosition) {
                    bottomSheetBehaviorDelegate.pendingPosition = timelineUpdate.position;
                }
                if (pendingBefore - updateCount == 0) {
                    Timeline timeline = timelineUpdate.playbackInfoUpdate.timeline;
                    // Going from a non-empty timeline to an empty one resets the current window to
                    // -1 and the position to 0.
                    if (!bottomSheetBehaviorDelegate.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        bottomSheetBehaviorDelegate.currentWindowIndex = -1;
                        bottomSheetBehaviorDelegate.currentPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((SinglePeriodTimeline) timeline).periods);
                        // The new timeline must have exactly as many periods as the delegate
                        // holds. Each holder then takes the timeline at the same index.
                        Assertions.checkState(list.size() == bottomSheetBehaviorDelegate.periods.size());
                        while (i < list.size()) {
                            ((MediaPeriodHolder) bottomSheetBehaviorDelegate.periods.get(i)).timeline = (Timeline) list.get(i);
                            i++;
                        }
                    }
                    // Equals Long.MIN_VALUE plus one. It keeps this value when there is no pending
                    // window index or no discontinuity.
                    long positionUs = -9223372036854775807L;
                    if (bottomSheetBehaviorDelegate.hasPendingWindowIndex) {
                        // There is a discontinuity when the period id changed or the position
                        // differs from the stored discontinuity position.
                        boolean discontinuity = !timelineUpdate.playbackInfoUpdate.periodId.equals(bottomSheetBehaviorDelegate.playbackInfo.periodId) || timelineUpdate.playbackInfoUpdate.positionUs != bottomSheetBehaviorDelegate.playbackInfo.discontinuityPositionUs;
                        if (discontinuity) {
                            // Empty timelines and ad periods use the period position unchanged.
                            // Other periods add the window's default position, so 2,000,000 plus
                            // 500,000 gives 2,500,000 microseconds.
                            if (timeline.isEmpty() || timelineUpdate.playbackInfoUpdate.periodId.isAd()) {
                                positionDiscontinuity = discontinuity;
                                positionUs = timelineUpdate.playbackInfoUpdate.positionUs;
                            } else {
                                PlaybackInfoUpdate playbackInfoUpdate = timelineUpdate.playbackInfoUpdate;
                                MediaPeriodId mediaPeriodId = playbackInfoUpdate.periodId;
                                long periodPositionUs = playbackInfoUpdate.positionUs;
                                Object periodUid = mediaPeriodId.periodUid;
                                TimelineWindow timelineWindow = bottomSheetBehaviorDelegate.window;
                                timeline.getPeriodByUid(periodUid, timelineWindow);
                                positionDiscontinuity = discontinuity;
                                positionUs = periodPositionUs + timelineWindow.defaultPositionUs;
                            }
                        } else {
                            positionDiscontinuity = discontinuity;
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // The pending window flag is cleared before publishing, so the next batch
                    // starts without it.
                    bottomSheetBehaviorDelegate.hasPendingWindowIndex = false;
                    bottomSheetBehaviorDelegate.updatePlaybackInfo(timelineUpdate.playbackInfoUpdate, 1, bottomSheetBehaviorDelegate.pendingPosition, false, positionDiscontinuity, bottomSheetBehaviorDelegate.pendingWindowIndex, positionUs, -1, false);
                    return;
                }
                return;
            case 16:
                MessageHolder messageHolder = (MessageHolder) this.payload;
                ((MessageHandler) this.target).getClass();
                try {
                    if (false) {
                        throw (MessageDeliveryException) null;
                    }
                    synchronized (messageHolder) {
                    }
                    try {
                        // The message goes to its target along with its type and payload. The
                        // finally block marks it processed whether handling returns or throws.
                        messageHolder.target.handleMessage(messageHolder.messageType, messageHolder.payload);
                        return;
                    } finally {
                        messageHolder.markAsProcessed(true);
                    }
                } catch (MessageDeliveryException e) {
                    // Delivery exceptions are logged and then rethrown as an unchecked exception.
                    Assertions.logError("Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 17:
                SurfaceOutputManager surfaceOutputManager = (SurfaceOutputManager) this.target;
                CameraSurfaceConfig cameraSurfaceConfig = surfaceOutputManager.cameraConfig;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.payload;
                // The output gets a release callback of kind 1 tied to this manager. The resulting
                // surface is registered with the frame surface and stored under its output.
                Surface outputSurface = surfaceOutput.getSurface(cameraSurfaceConfig, new SurfaceReleaseCallback(1, surfaceOutputManager, surfaceOutput));
                surfaceOutputManager.frameSurface.registerOutputSurface(outputSurface);
                surfaceOutputManager.outputSurfaces.put(surfaceOutput, outputSurface);
                return;
            case 18:
                SurfaceOutputManager surfaceOutputManager2 = (SurfaceOutputManager) this.target;
                // The frame count goes up before the checks, so it rises even if an assertion
                // below fails.
                surfaceOutputManager2.frameCount++;
                FrameSurfaceHolder frameSurfaceHolder = surfaceOutputManager2.frameSurface;
                // The holder's released flag and owning thread are checked before a texture is
                // created on its texture id.
                ThreadAssertions.checkFlag((AtomicBoolean) frameSurfaceHolder.released, true);
                ThreadAssertions.checkThread((Thread) frameSurfaceHolder.thread);
                SurfaceTexture surfaceTexture = new SurfaceTexture(frameSurfaceHolder.textureId);
                FrameRequest frameRequest = (FrameRequest) this.payload;
                Size size = frameRequest.size;
                // The buffer size is set to the requested size before the texture is wrapped in a
                // Surface.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                FrameCallbackHandler frameCallbackHandler = new FrameCallbackHandler(8, surfaceOutputManager2, frameRequest);
                CameraSurfaceConfig cameraSurfaceConfig2 = surfaceOutputManager2.cameraConfig;
                // The cancellation listener and the surface delivery both receive the camera
                // config. The surface listener gets the texture and the surface together.
                frameRequest.setCancellationListener(cameraSurfaceConfig2, frameCallbackHandler);
                frameRequest.provideSurface(surface, cameraSurfaceConfig2, new SurfaceTextureListener(surfaceOutputManager2, frameRequest, surfaceTexture, surface));
                // New frames on this texture are reported to the manager's frame listener.
                surfaceTexture.setOnFrameAvailableListener(surfaceOutputManager2, surfaceOutputManager2.frameListener);
                return;
            case 19:
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.target;
                surfaceOutput2.getClass();
                ((ConsumerCallback) ((AtomicReference) this.payload).get()).accept(new SurfaceOutputEvent(surfaceOutput2));
                return;
            case 20:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) this.target;
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding = yLPhotoFrameFragment.binding;
                // The binding is read again and null-checked before each use.
                NullChecks.checkNotNull(fragmentPhotoFrameBinding);
                YLTrimmingImageView yLTrimmingImageView = fragmentPhotoFrameBinding.trimmingPreview;
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding2 = yLPhotoFrameFragment.binding;
                NullChecks.checkNotNull(fragmentPhotoFrameBinding2);
                int width = fragmentPhotoFrameBinding2.picturePreview.getWidth();
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding3 = yLPhotoFrameFragment.binding;
                NullChecks.checkNotNull(fragmentPhotoFrameBinding3);
                // Both size arguments come from the picture preview's width.
                yLTrimmingImageView.setSize(width, fragmentPhotoFrameBinding3.picturePreview.getWidth());
                FragmentPhotoFrameBinding fragmentPhotoFrameBinding4 = yLPhotoFrameFragment.binding;
                NullChecks.checkNotNull(fragmentPhotoFrameBinding4);
                fragmentPhotoFrameBinding4.trimmingPreview.setImageBitmap((Bitmap) this.payload);
                // Runs after the bitmap has been set on the trimming preview.
                yLPhotoFrameFragment.getViewModel().changeMode(false);
                return;
            case 21:
                VideoSurfaceManager videoSurfaceManager = (VideoSurfaceManager) this.target;
                videoSurfaceManager.frameCount++;
                FrameRequest frameRequest2 = (FrameRequest) this.payload;
                SurfaceTextureConfig surfaceTextureConfig = videoSurfaceManager.config;
                ThreadAssertions.checkFlag((AtomicBoolean) surfaceTextureConfig.released, true);
                ThreadAssertions.checkThread((Thread) surfaceTextureConfig.thread);
                boolean frontFacing = frameRequest2.frontFacing;
                // The request's facing decides which texture id backs the new texture.
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(frontFacing ? surfaceTextureConfig.frontTextureId : surfaceTextureConfig.backTextureId);
                Size size2 = frameRequest2.size;
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                SurfaceTextureHolder surfaceTextureHolder = new SurfaceTextureHolder(videoSurfaceManager, surfaceTexture2, surface2);
                frameRequest2.provideSurface(surface2, videoSurfaceManager.cameraConfig, surfaceTextureHolder);
                // A front-facing texture is stored and the branch returns here. Only the back
                // texture registers the frame-available listener.
                if (frontFacing) {
                    videoSurfaceManager.frontTexture = surfaceTexture2;
                    return;
                }
                videoSurfaceManager.backTexture = surfaceTexture2;
                surfaceTexture2.setOnFrameAvailableListener(videoSurfaceManager, videoSurfaceManager.frameListener);
                return;
            case 22:
                VideoSurfaceManager videoSurfaceManager2 = (VideoSurfaceManager) this.target;
                CameraSurfaceConfig cameraSurfaceConfig3 = videoSurfaceManager2.cameraConfig;
                SurfaceOutput surfaceOutput3 = (SurfaceOutput) this.payload;
                // Works like opcode 17, but uses release callback kind 2 and adds the surface to
                // the config.
                Surface outputSurface2 = surfaceOutput3.getSurface(cameraSurfaceConfig3, new SurfaceReleaseCallback(2, videoSurfaceManager2, surfaceOutput3));
                videoSurfaceManager2.config.addOutputSurface(outputSurface2);
                videoSurfaceManager2.outputSurfaces.put(surfaceOutput3, outputSurface2);
                return;
            case 23:
                AudioSink audioSink = (AudioSink) this.target;
                PlayerListenerHolder player = (PlayerListenerHolder) this.payload;
                audioSink.getClass();
                synchronized (player) {
                }
                PlayerCore playerCore = audioSink.player;
                int sdkVersion = DeviceInfo.sdkVersion;
                AnalyticsCollector analyticsCollector = playerCore.state.analyticsCollector;
                // Sends analytics event 1013, timed against the currently playing period.
                analyticsCollector.sendEvent(analyticsCollector.generateEventTime((MediaPeriodKey) analyticsCollector.mediaPeriodTracker.playingPeriod), 1013, new AnalyticsEventFunction(20));
                return;
            case 24:
                AudioTrack audioTrack = (AudioTrack) this.target;
                AudioTrackReleaser releaseAudioTrack = (AudioTrackReleaser) this.payload;
                try {
                    // Flushes, then releases. The finally block runs on success or failure,
                    // signalling the releaser and decrementing the shared pending count under the
                    // pool lock.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releaseAudioTrack.signal();
                    synchronized (AudioTrackPool.lock) {
                        // When the last pending release finishes, the shared executor is shut down
                        // and cleared. With two queued releases, the count reaches zero only on
                        // the second.
                        if (--AudioTrackPool.pendingReleaseCount == 0) {
                            AudioTrackPool.releaseExecutor.shutdown();
                            AudioTrackPool.releaseExecutor = null;
                        }
                    }
                }
            case 25:
                ((ListenerRegistry) this.target).dispatchEvent((ListenerEvent) this.payload);
                return;
            case 26:
                UriSourceLoader uriSourceLoader = (UriSourceLoader) this.target;
                // The started flag is cleared before the URI is loaded.
                uriSourceLoader.started = false;
                uriSourceLoader.load((Uri) this.payload);
                return;
            case 27:
                ((PhotoFrameViewModel) ((ViewModelHolder) this.target).viewModel).frameHandler.onFrameRequested((FrameRequest) this.payload);
                return;
            case 28:
                ImageLoaderState imageLoaderState = (ImageLoaderState) this.target;
                FrameRequest frameRequest3 = imageLoaderState.request;
                // The request and pending result are cleared only when the stored request is this
                // same instance. A different stored request stays in place.
                if (frameRequest3 != null && frameRequest3 == ((FrameRequest) this.payload)) {
                    imageLoaderState.request = null;
                    imageLoaderState.pendingResult = null;
                }
                Cancellable cancellable = imageLoaderState.cancellable;
                // Any outstanding cancellable is cancelled and cleared in either case.
                if (cancellable != null) {
                    cancellable.cancel();
                    imageLoaderState.cancellable = null;
                    return;
                }
                return;
            default:
                ((TypefaceHolder) this.target).onTypefaceLoaded((Typeface) this.payload);
                return;
        }
    }
}
