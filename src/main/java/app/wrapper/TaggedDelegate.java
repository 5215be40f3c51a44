/*
 * Adapts one held object to many callback and service interfaces, with the int field kind choosing
 * what that object is. Each constructor sets kind and delegate together, and each interface method
 * casts delegate to the type it expects. Most methods serve one kind only, so calling a method
 * meant for another kind fails with a ClassCastException. Methods that branch on kind (logEvent,
 * onSuccess, onComplete, onError, toString) pick their behaviour from it, and several fall back to
 * a default branch. Apart from the settings set-up and the cache-aware composition loader, the
 * methods forward their arguments to the delegate.
 */
package app.wrapper;

import Ma.k;
import Na.m_2;

import app.ebook.flow.CellAdapter;

import analytics.CustomEvaluator;
import analytics.EventLogTask;
import analytics.FrameInfoRecord;
import analytics.FrameSurfaceHolder;
import analytics.TagManagerUtil;

import animation.AnimVector;
import animation.AnimationConstants;
import animation.FloatSpec;
import animation.VectorSpec;

import async.SuspendedResult;

import beacon.LocationCallbackHolder;

import binder.BaseProxy;

import callbacks.FrameCallbackHandler;

import camera.AnalysisSettings;
import camera.CaptureKind;
import camera.EditableSettings;
import camera.FrameReader;
import camera.MutableSettings;
import camera.ResultCallback;
import camera.SettingKey;
import camera.Settings;
import camera.SettingsBuilder;
import camera.TagSet;
import camera.UseCaseSettings;

import capture.FrameInfoRef;
import capture.TargetOptions;

import common.Asserts;
import common.BaseClient;

import compat.ImmediateExecutor;
import compat.ListenerAdapter;

import completion.ResultCompleter;

import composition.CompositionLoader;
import composition.ParseResult;

import core.AnalysisUseCase;
import app.core.DispatchRunnable;
import core.Frame;
import core.SizedFrame;
import core.TaggedHolder;

import drawing.DrawState;

import events.EventListener;

import executors.TaskExecutor;

import futures.ResultListener;

import graphics.Checks;
import graphics.DrawCanvas;

import imaging.BaseTracker;
import imaging.HostedFragment;
import imaging.ResultHolder;

import jobs.PendingJob;

import listeners.ItemClickDispatcher;

import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelWriter;
import location.StatusCallback;

import logging.Logger;

import app.measurement.AppMeasurementServiceHost;
import measurement.EventRecorder;
import measurement.MeasurementLog;
import measurement.MeasurementService;

import motion.AndroidKeystoreClient;

import remote.ComposerImpl;
import remote.RemoteInvocation;

import spec.PrimitiveSetBuilder;

import svg.ParsedSvgResult;

import tagmanager.EvaluatorProxy;

import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.TaskSource;

import wrappers.PackageManagers;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.widget.ListView;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.Task;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

import li.yapp.sdk.support.YLFirebase;

public final class TaggedDelegate implements BaseTracker, SettingsBuilder, ResultListener, FrameReader, CompleteListener, CustomEvaluator, ComposerImpl, RemoteInvocation, SuccessListener, VectorSpec, ListUpdateCallback {

    /**
     * Tag read by the switch-based methods; the specialised constructors fix it, for example 21
     * for a measurement service host, 25 for a listener adapter and 27 for the animation spec
     * builder.
     */
    public int kind;
    /**
     * Typed only as Object; its real type depends on kind, and each method casts it without
     * checking.
     */
    public Object delegate;

    public TaggedDelegate(Object wrapped, int kind) {
        this.kind = kind;
        this.delegate = wrapped;
    }

    /**
     * Keeps only the service's host, not the service itself, so methods that cast delegate to the
     * host type (isPlayStoreCompatible) are the ones meant for kind 21.
     */
    public TaggedDelegate(final MeasurementService appMeasurementDynamiteService) {
        kind = 21;
        this.delegate = appMeasurementDynamiteService.host;
    }

    /**
     * Wraps the listener so it is called through ImmediateExecutor.INSTANCE, on whatever thread
     * delivers the event.
     */
    public TaggedDelegate(final EventListener listener) {
        kind = 25;
        this.delegate = new ListenerAdapter(ImmediateExecutor.INSTANCE, listener);
    }

    public TaggedDelegate(final NetworkCacheStore imageCapture, TaskExecutor foregroundExecutor) {
        kind = 0;
        this.delegate = imageCapture;
    }

    /**
     * Uses AndroidKeystoreClient when a playhead vector is given, otherwise TaggedHolder, and
     * wraps either one in a PrimitiveSetBuilder that the animation methods forward to.
     */
    public TaggedDelegate(float width, float height, AnimVector playheadFrameTime) {
        kind = 27;
        int interpolator = AnimationConstants.DEFAULT;
        FloatSpec animBeizer = playheadFrameTime != null ? new AndroidKeystoreClient(width, height, playheadFrameTime) : new TaggedHolder(
                width,
                height);
        delegate = new PrimitiveSetBuilder(animBeizer);
    }

    /**
     * Kinds 13, 16 and 18 keep the given tag; any other value ends in applyAnalysisSettings, which
     * resets kind to 2, so new TaggedDelegate(7) has kind 2.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch(kind) {
            // Kind 13 leaves delegate null.
            case 13:
                break;
            case 16:
                this.delegate = new SparseArray();
                break;
            case 18:
                this.delegate = null;
                try {
                    // The platform key store is loaded with a null parameter; IO or security
                    // failures become an IllegalStateException, so construction either yields a
                    // loaded store or throws.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.delegate = keyStore;
                    keyStore.load(null);
                    return;
                } catch (IOException | GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Any other kind becomes an image analysis configuration on fresh settings.
                applyAnalysisSettings(MutableSettings.create());
        }

    }

    /**
     * Always yields kind 2 with the given settings as delegate, which are then modified in place.
     */
    public TaggedDelegate(MutableSettings mMutableConfig) {
        applyAnalysisSettings(mMutableConfig);
    }

    /**
     * Turns the mutable settings into an image analysis configuration: it checks the target class,
     * stamps capture kind and target class, and makes sure a target name exists.
     */
    private void applyAnalysisSettings(MutableSettings mMutableConfig) {
        kind = 2;
        delegate = mMutableConfig;
        SettingKey targetClassKey = TargetOptions.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        // A get that throws IllegalArgumentException is treated the same as a missing value.
        try {
            targetClass = mMutableConfig.get(targetClassKey);
        } catch (IllegalArgumentException ignored) {
        }
        Class configuredClass = (Class) targetClass;
        // The check must come before the target class is written below; otherwise a conflicting
        // class set by the caller would be overwritten silently.
        if (configuredClass != null && !configuredClass.equals(AnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass);
        }
        CaptureKind captureKind = CaptureKind.IMAGE_ANALYSIS;
        SettingKey captureKindKey = UseCaseSettings.CAPTURE_KIND;
        ((MutableSettings) delegate).put(captureKindKey, captureKind);
        SettingKey classKey = TargetOptions.TARGET_CLASS;
        MutableSettings settings = (MutableSettings) delegate;
        settings.put(classKey, AnalysisUseCase.class);
        SettingKey nameKey = TargetOptions.TARGET_NAME;
        try {
            targetName = settings.get(nameKey);
        } catch (IllegalArgumentException ignored) {
        }
        // The name is only generated when none is set, for example "<canonical class name>-<random
        // UUID>", so a caller-given name is kept.
        if (targetName == null) {
            String name = AnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            settings.put(TargetOptions.TARGET_NAME, name);
        }
    }

    /**
     * Kind 22 holds an EventRecorder, and every other kind is expected to hold a
     * MeasurementService.
     */
    public void logEvent(final String appId, final String eventName, final Bundle bundle) {
    switch(kind) {
    case 22: {
            boolean empty = TextUtils.isEmpty(appId);
            final EventRecorder recorder = (EventRecorder) delegate;
            // On this side a non-empty app id is rejected with an IllegalStateException; the
            // getClass calls only dereference the host, failing with NullPointerException if it is
            // null.
            if (!empty) {
                ((AppMeasurementServiceHost) recorder.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            ((AppMeasurementServiceHost) recorder.host).clock.getClass();
            // With an empty app id an "_err" event is recorded with origin "auto" and the current
            // wall-clock time.
            recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
            break;
    }
    default: {
            boolean empty = TextUtils.isEmpty(appId);
            final MeasurementService service = (MeasurementService) this.delegate;
            // An empty app id is only written to the error log, and only when the host exists;
            // nothing is scheduled.
            if (empty) {
                final AppMeasurementServiceHost host = service.host;
                if (host != null) {
                    final MeasurementLog log = host.log;
                    AppMeasurementServiceHost.checkInitialized(log);
                    log.errorLog.logArg(eventName, "AppId not known when logging event");
                }
            }
            else {
                // A non-empty app id is handed to the service's scheduler as an EventLogTask with
                // tag 8, so the event is logged asynchronously.
                service.getScheduler().execute(new EventLogTask(this, appId, eventName, bundle, 8));
            }
    }
    }
    }

    /**
     * Returns false, after a warning, when the package manager is missing or any exception occurs
     * while reading the store package's version; otherwise it compares that version code with a
     * fixed minimum.
     */
    public boolean isPlayStoreCompatible() {
        final AppMeasurementServiceHost host = (AppMeasurementServiceHost) this.delegate;
        int versionCode;
        try {
            final k0_2 packageManager = PackageManagers.of(host.context);
            if (packageManager == null) {
                final MeasurementLog log = host.log;
                AppMeasurementServiceHost.checkInitialized(log);
                log.warningLog.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.h(128, "com.android.vending").versionCode;
        }
        catch (final Exception ex) {
            final MeasurementLog log = host.log;
            AppMeasurementServiceHost.checkInitialized(log);
            log.warningLog.logArg(ex, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }

    /**
     * Returns false in every case; the cast only confirms that the delegate is a
     * PrimitiveSetBuilder.
     */
    @Override
    public boolean isEnabled() {
        ((PrimitiveSetBuilder) delegate).getClass();
        return false;
    }

    @Override
    public void accept(final Object o, final Object o2) throws DeadObjectException {
        final BaseClient client = (LocationClient) o;
        final TaskSource taskSource = (TaskSource) o2;
        client.getClass();
        final PendingIntent pendingIntent = (PendingIntent) this.delegate;
        Asserts.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        final BaseProxy proxy = (LocationServiceProxy) client.getService();
        final StatusCallback callback = new StatusCallback(0, taskSource);
        final String packageName = client.context.getPackageName();
        // The parcel is written in a fixed order (intent, callback binder, package name) before
        // transaction code 2, because the receiving side reads parcel values in the order they
        // were written.
        final Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeParcelable(parcel, pendingIntent);
        ParcelWriter.writeBinder(parcel, callback);
        parcel.writeString(packageName);
        proxy.transact(2, parcel);
    }

    /**
     * The list update callbacks from here on forward to the held RecyclerView adapter's notify
     * methods with unchanged arguments.
     */
    @Override
    public void onMoved(final int fromPosition, final int toPosition) {
        ((RecyclerView.Adapter) this.delegate).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public long computeDuration(AnimVector min, AnimVector max, AnimVector initVector) {
        return ((PrimitiveSetBuilder) delegate).computeDuration(min, max, initVector);
    }

    @Override
    public void onSuccess(final Object o) {
        switch(kind) {
            case 3: {
                final Void unused = (Void) o;
                ((PendingJob) this.delegate).run();
                break;
            }
            case 11: {
                // Kind 11 completes the completer with the value; if setting the value throws,
                // that throwable becomes the completer's failure instead of escaping.
                final ResultCompleter completer = (ResultCompleter) this.delegate;
                try {
                    completer.set(o);
                }
                catch (final Throwable t) {
                    completer.setException(t);
                }
                break;
            }
            case 26: {
                ((k) this.delegate).invoke(o);
                break;
            }
            default: {
                final Void unused = (Void) o;
                ((TaskSource) ((TaggedHolder) this.delegate).delegate).task.markComplete();
                break;
            }
        }
    }

    @Override
    public void close() {
        ((ResultHolder) delegate).close();
    }

    @Override
    public void onComplete(final Task task) {
        switch(kind) {
            case 5: {
                m_2.e(task, "task");
                final boolean successful = task.isSuccessful();
                final SuspendedResult continuation = (SuspendedResult) this.delegate;
                if (successful) {
                    final String tag = YLFirebase.TAG;
                    final Object result = task.getResult();
                    final StringBuilder sb = new StringBuilder("[instanceId][onComplete] task=");
                    sb.append((Object)task);
                    sb.append(", task.result=");
                    sb.append(result);
                    LogInstrumentation.d(tag, sb.toString());
                    final String instanceId = (String)task.getResult();
                    continuation.resumeWith((Object)instanceId);
                }
                else {
                    final Throwable exception = task.getException();
                    LogInstrumentation.e(YLFirebase.TAG, "[instanceId][onComplete] task.exception.message=" + ((exception != null) ? exception.getMessage() : null), exception);
                    continuation.resumeWith((Object)null);
                }
                break;
            }
            default:
                final OssLicensesMenuActivity activity = (OssLicensesMenuActivity)this.delegate;
                final String packageName = activity.getPackageName();
                // Nothing is done for an activity that is destroyed or finishing; otherwise
                // resources come from the package named by a successful result, or from the
                // activity's own package when the task failed.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.B0 = ParsedSvgResult.resolve(activity, task.isSuccessful() ? ((String)task.getResult()) : packageName);
                    // The layout and the list view are looked up by name in the resolved package's
                    // resources, so they need not come from the activity's own resource table.
                    activity.setContentView(activity.getLayoutInflater().inflate(activity.B0.resources.getXml(activity.B0.resources.getIdentifier("libraries_social_licenses_license_menu_activity", "layout", activity.B0.packageName)), null, false));
                    activity.y0 = (ListView)activity.findViewById(activity.B0.resources.getIdentifier("license_list", "id", activity.B0.packageName));
                    final CellAdapter adapter = activity.z0 = new CellAdapter(activity, activity);
                    activity.y0.setAdapter(adapter);
                    activity.y0.setOnItemClickListener(new ItemClickDispatcher(this, 1));
                    break;
                }
        }
    }

    @Override
    public void onLocationChanged(Object listener) {
        LocationCallbackHolder manager = (LocationCallbackHolder) listener;
        manager.getClass();
        Location location = (Location) this.delegate;
        m_2.e(location, "location");
        (new Thread(new DispatchRunnable(7, manager.manager, location))).start();
    }

    @Override
    public void onInserted(final int position, final int count) {
        ((RecyclerView.Adapter) this.delegate).notifyItemRangeInserted(position, count);
    }

    @Override
    public AnimVector valueAtTime(AnimVector outTangent, AnimVector initView, AnimVector curView) {
        return ((PrimitiveSetBuilder) delegate).valueAtTime(outTangent, initView, curView);
    }

    @Override
    public void onRemoved(final int position, final int count) {
        ((RecyclerView.Adapter) this.delegate).notifyItemRangeRemoved(position, count);
    }

    @Override
    public AnimVector interpolate(long durationMillis, AnimVector frameInitView, AnimVector curveInitView, AnimVector initVector) {
        return ((PrimitiveSetBuilder) delegate).interpolate(durationMillis, frameInitView, curveInitView, initVector);
    }

    @Override
    public void onError(final Throwable t) {
        switch (this.kind) {
            case 3:
                break;
            default: {
                ((ResultCompleter) this.delegate).setException(t);
                break;
            }
        }
    }

    @Override
    public Frame getNextFrame() {
        return wrapFrame(((ResultHolder) delegate).getNextFrame());
    }

    @Override
    public AnimVector combine(long durationMillis, AnimVector basePoint, AnimVector curveTopPoint, AnimVector nextPoint) {
        return ((PrimitiveSetBuilder) delegate).combine(durationMillis, basePoint, curveTopPoint, nextPoint);
    }

    @Override
    public String toString() {
        switch(kind) {
            case 1:
                final StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((HostedFragment)this.delegate);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Surface getSurface() {
        return ((ResultHolder) delegate).getSurface();
    }

    @Override
    public int getHeight() {
        return ((ResultHolder) delegate).getHeight();
    }

    @Override
    public void addCallback(ResultCallback listener, Executor executor) {
        final FrameCallbackHandler handler = new FrameCallbackHandler(6, this, listener);
        ((ResultHolder) delegate).addCallback(handler, executor);
    }

    /**
     * Shrinks the node's packed size by the insets and moves the canvas origin to the top-left
     * inset. For example, a size of 100 by 50 with left and right 10 and top and bottom 5 becomes
     * 80 by 40, and the canvas is translated by (10, 5).
     */
    public void adjustBounds(float left, float top, float right, float bottom) {
        DrawState node = (DrawState) this.delegate;

        DrawCanvas matrix = node.getCanvas();

        // The size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
        float newWidth = Float.intBitsToFloat((int)(node.getSize() >> 32)) - (left + right);
        float newHeight = Float.intBitsToFloat((int)(node.getSize() & 0xffffffffL)) - (top + bottom);
        {
            // The new size is repacked the same way, with width bits high and height bits low,
            // before both halves are checked.
            long packedWidth = (((long) Float.floatToRawIntBits(newWidth)) << 32);
            long size = packedWidth | (((long) Float.floatToRawIntBits(newHeight)) & 0xffffffffL);
            boolean widthGTEZero = Float.intBitsToFloat((int) (size >> 32)) >= 0f;
            boolean heightGTEZero = Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0f;
            // Insets larger than the size give a negative dimension, and Checks.fail is called
            // before the size is stored.
            if (!(widthGTEZero && heightGTEZero)) {
                Checks.fail("Width and height must be greater than or equal to zero");
            }
            node.setSize(size);
        }
        matrix.translate(left, top);
    }

    @Override
    public void onChanged(final int position, final int count, final Object payload) {
        ((RecyclerView.Adapter) this.delegate).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void release() {
        ((ResultHolder) delegate).release();
    }

    @Override
    public UseCaseSettings getSurfaceSource() {
        final AnalysisSettings camera2CameraInfo = new AnalysisSettings(Settings.copyOf((MutableSettings) this.delegate));
        return camera2CameraInfo;
    }

    @Override
    public Frame getFrame() {
        return wrapFrame(((ResultHolder) delegate).getFrame());
    }

    @Override
    public int getWidth() {
        return ((ResultHolder) delegate).getWidth();
    }

    @Override
    public int getCount() {
        return ((ResultHolder) delegate).getCount();
    }

    /**
     * Returns null for a null frame; otherwise it pairs the frame with its width and height and a
     * record holding empty tags and the frame's image timestamp.
     */
    public static SizedFrame wrapFrame(final Frame frame) {
        if (frame == null) {
            return null;
        }
        return new SizedFrame(frame, new Size(frame.getWidth(), frame.getHeight()), new FrameInfoRef(new FrameInfoRecord(null, TagSet.EMPTY, frame.getImageInfo().getTimestamp())));
    }

    @Override
    public int getIndex() {
        return ((ResultHolder) delegate).getIndex();
    }

    @Override
    public EditableSettings getConfig() {
        return (MutableSettings) this.delegate;
    }

    private void ignoreException(final Throwable t) {
    }

    @Override
    public Object callCustomEvaluator(final String name, final HashMap hashMap) {
        try {
            return ((EvaluatorProxy)((FrameSurfaceHolder)this.delegate).evaluatorProxy).evaluate(name, hashMap);
        }
        catch (RemoteException ex) {
            TagManagerUtil.logError("Error calling customEvaluator proxy:".concat(String.valueOf(ex.getMessage())));
            return null;
        }
    }

    /**
     * Picks JSON or zip parsing from the content type and URL, and parses either straight from the
     * stream or, when a cache key is given, from a temp file written first into the cache.
     */
    public ParseResult loadCompositionResult(final String url, final InputStream inputStream, final String value, final String cacheKey) throws IOException {
        String contentType = value;
        // A missing content type is treated as "application/json".
        if (value == null) {
            contentType = "application/json";
        }

        boolean isZip = contentType.contains("application/zip");
        NetworkCacheStore cache = (NetworkCacheStore) this.delegate;
        FileFormat format;
        ParseResult result;
        // Zip is chosen for any of three zip content types, or when the URL path before the first
        // '?' ends in ".lottie"; for example "a/b.lottie?x=1" is checked as "a/b.lottie".
        if (!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            format = FileFormat.JSON;
            if (cacheKey == null) {
                result = CompositionLoader.fromJsonStream(inputStream, (String)null);
            } else {
                // With a cache key the stream is first written to a temp file and parsed from that
                // file, with the URL passed as the cache name.
                File tempFile = cache.writeTempFile(url, inputStream, format);
                FileInputStream fileStream = new FileInputStream(tempFile.getAbsolutePath());
                result = CompositionLoader.fromJsonStream(fileStream, url);
            }
        } else {
            Logger.debug();
            format = FileFormat.ZIP;
            if (cacheKey == null) {
                ZipInputStream zipStream = new ZipInputStream(inputStream);
                result = CompositionLoader.fromZipStream(zipStream, (String)null);
            } else {
                File tempFile = cache.writeTempFile(url, inputStream, format);
                result = CompositionLoader.fromZipStream(new ZipInputStream(new FileInputStream(tempFile)), url);
            }
        }

        // A successfully parsed temp cache file is promoted to its final name.
        if (cacheKey != null && result.value != null) {
            // Renaming happens only when parsing produced a value; the final path is the temp path
            // with ".temp" removed, and a failed rename is only logged while the parsed result is
            // still returned.
            String tempName = NetworkCacheStore.fileNameFor(url, format, true);
            File tempFile = new File(cache.getCacheDir(), tempName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            Logger.debug();
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    public void translate(float x, float y) {
        ((DrawState) this.delegate).getCanvas().translate(x, y);
    }

    /**
     * Scales the canvas about the pivot packed in size, with x in the high 32 bits and y in the
     * low 32 bits. It moves to the pivot, scales, then moves back, so the pivot stays fixed; for
     * example, with pivot (50, 20) and factor 2, the point (50, 20) maps to itself.
     */
    public void translateByOffset(float offsetX, float offsetY, long size) {
        DrawCanvas matrix = ((DrawState) delegate).getCanvas();
        matrix.translate(
                Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (size & 0xffffffffL)));
        matrix.scale(offsetX, offsetY);
        matrix.translate(
                -Float.intBitsToFloat((int) (size >> 32)),
                -Float.intBitsToFloat((int) (size & 0xffffffffL)));
    }

}
