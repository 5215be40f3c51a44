/*
 * Adapts one object to many callback and helper interfaces, with kind choosing the role and target
 * holding the object that role works on. Each method casts target to the type it needs, so calling
 * a method on an instance built for another role fails with a ClassCastException. Constructors set
 * kind and build the target, such as a long list, audio attributes, a latch, shared preferences or
 * Resources. formatTrackLabel builds media labels through formatLanguageName and buildRoleFlags,
 * and all three join pieces with joinNonEmpty. The other methods forward RecyclerView, barcode,
 * future, HTTP, pointer, hit-store and keyboard events to target.
 */
package app.core;

import analytics.ContextModule;
import analytics.HitStore;
import analytics.StoredHit;
import analytics.TagManagerUtil;
import analytics.TimeWindow;
import arrays.ArrayCopy;
import audio.AudioRenderer;
import audio.AudioSink;
import audio.SinkEventTask;
import beacon.LocationCallbackHolder;
import ui.dispatch.Assertions;
import ui.dispatch.PlayerUtil;
import app.di.factory.AppComponent;
import app.measurement.AppMeasurementServiceHost;
import measurement.MeasurementLog;
import nullness.NullChecks;
import results.ResultHolder;
import traversal.KeyboardRequest;

import vision.BarcodeParcel;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import li.yapp.YappliApplication;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.OkHttpClientModule;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.point2.di.Point2Module;

public class WrapperAdapter implements futures.FutureListener, signals.DoneListener, remote.RemoteOperation, remote.ListenerNotifier, completion.CompleterResolver, barcode.BarcodeInfo, profile.InstallResultCallback, tasks.FailureListener, tasks.SuccessListener, tasks.TaskListener, ViewBoundsCheck.Callback, ListUpdateCallback, http.ResponseCallback {
    // Selects the role this instance plays; each role expects a different target type.
    public final int kind;
    /**
     * Assigned by the constructors; the (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * The caller must pass a target whose type matches the methods used for that kind. For
     * example, DefaultSessionManager passes a Frame with kind 0, which onSuccess ignores and
     * onError closes.
     */
    public WrapperAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a LongArrayList holding the given values, or a list of capacity 16 when the array is
     * null.
     */
    public WrapperAdapter(long[] initialValues) {
        this.kind = 6;
        primitives.LongArrayList list;
        if (initialValues != null) {
            long[] copy = Arrays.copyOf(initialValues, initialValues.length);
            list = new primitives.LongArrayList(copy.length);
            // insertAt is the list's current size, so the values are placed after any existing
            // ones.
            int insertAt = list.size;
            if (insertAt < 0) {
                errors.ArgumentErrors.throwIllegalArgument("");
                throw null;
            }
            // An empty input array leaves the list as constructed.
            if (copy.length != 0) {
                int required = copy.length + insertAt;
                long[] values = list.values;
                if (values.length < required) {
                    // Grows to the larger of the needed size and 1.5 times the current capacity.
                    // For example, capacity 4 with 10 required gives max(10, 6) = 10, and capacity
                    // 10 with 11 required gives 15.
                    long[] grown = Arrays.copyOf(values, Math.max(required, values.length * 3 / 2));
                    NullChecks.checkExpression(grown, "copyOf(...)");
                    list.values = grown;
                }
                long[] storage = list.values;
                int size = list.size;
                if (insertAt != size) {
                    ArrayCopy.copyInto(storage, storage, copy.length + insertAt, insertAt, size);
                }
                // Copies the whole input into storage starting at insertAt, then grows size by the
                // same count.
                ArrayCopy.copyInto(copy, storage, insertAt, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new primitives.LongArrayList(16);
        }
        this.target = list;
    }

    public WrapperAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public WrapperAdapter(Resources resources) {
        this.kind = 3;
        // getClass makes a null argument throw NullPointerException here instead of in a later
        // call.
        resources.getClass();
        this.target = resources;
    }

    /**
     * Copies content type, flags and usage into a platform AudioAttributes. Capture policy is
     * applied only when PlayerUtil.sdkInt is 29 or more, and spatialization behaviour only at 32
     * or more.
     */
    public WrapperAdapter(media.PlaybackAttributes attributes) {
        this.kind = 2;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags);
        builder.setUsage(attributes.usage);
        if (PlayerUtil.sdkInt >= 29) {
            media.CapturePolicySetter.apply(builder, attributes.allowedCapturePolicy);
        }
        if (PlayerUtil.sdkInt >= 32) {
            media.SpatializationSetter.apply(builder, attributes.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Kind 14 gets a ValueHolder. Kind 20 gets the LongKeyedMap that buildResultList uses to
     * remember pointer states. Kind 21 gets a latch of count 1, released by onDone, onFailure or
     * onSuccess. Any other kind gets a TimeWindow measured in minutes.
     */
    public WrapperAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = new holders.ValueHolder();
                return;
            case 20:
                this.target = new primitives.LongKeyedMap(null);
                return;
            case 21:
                this.target = new CountDownLatch(1);
                return;
            default:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                NullChecks.checkParameter(timeUnit, "timeUnit");
                this.target = new TimeWindow(config.Defaults.standard, timeUnit);
                return;
        }
    }

    public WrapperAdapter(Context context) {
        this.kind = 15;
        // Opens the preferences file through the application context in private mode (0);
        // readKeyset reads from it.
        this.target = context.getApplicationContext().getSharedPreferences("web_form_autocomplete_master_key_preference", 0);
    }

    public static WrapperAdapter obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // CollectionInfo.obtain takes hierarchical before selectionMode, the reverse of this
        // method's parameter order. The result is wrapped with kind 27.
        return new WrapperAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 27);
    }

    @Override
    public final int getChildEnd(View view) {
        // Child's decorated right edge plus its right margin; for example, decorated right 200
        // with margin 8 gives 208.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    public final void onAudioSinkError(Exception error) {
        // The error is always logged. It is reported to the sink's listeners only when the sink
        // has a handler, and then asynchronously by posting a SinkEventTask.
        Assertions.logError("Audio sink error", error);
        AudioSink audioSink = ((AudioRenderer) this.target).sinkEvents;
        Handler handler = audioSink.handler;
        if (handler != null) {
            handler.post(new SinkEventTask(audioSink, error, 3));
        }
    }

    public void completeDeferred(query.QueryStatus status, ArrayList list) {
        // Wraps status and list in a QueryResult and completes the deferred value with it. A null
        // status fails the check, so the deferred value is never completed with it.
        coroutines.JobBase deferred = (coroutines.DeferredValue) this.target;
        NullChecks.checkParameter(deferred, "$deferred");
        NullChecks.checkNotNull(status);
        deferred.makeCompleting(new query.QueryResult(status, list));
    }

    @Override
    public final int getChildStart(View view) {
        // Child's decorated left edge minus its left margin; for example, decorated left 40 with
        // margin 8 gives 32.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public final Rect getBoundingBox() {
        // Returns the smallest axis-aligned Rect covering every corner point. For example, points
        // (2,5), (8,1) and (4,9) give left 2, top 1, right 8, bottom 9. The result is null only
        // when cornerPoints is null; an empty array leaves the starting extremes in the Rect.
        Point[] cornerPoints = ((BarcodeParcel) this.target).cornerPoints;
        if (cornerPoints != null) {
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (int index = 0; index < cornerPoints.length; index++) {
                Point point = cornerPoints[index];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public final Object attachCompleter(completion.FutureCompleter completer) {
        futures.CombinedFuture future = (futures.CombinedFuture) this.target;
        // The completer may be attached once: a second call fails the state check because
        // completer is already set.
        common.StateChecks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final int getValueType() {
        return ((BarcodeParcel) this.target).valueType;
    }

    @Override
    public final int getParentStart() {
        // Parent start and end bound the area between the layout manager's left and right padding,
        // used for child bounds checks.
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public final int getFormat() {
        return ((BarcodeParcel) this.target).format;
    }

    @Override
    public final void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * ListUpdateCallback events map one to one onto the target's item-range notifications, with
     * positions and counts passed unchanged; onRemoved, onChanged and onMoved below work the same
     * way.
     */
    @Override
    public final void onInserted(int position, int count) {
        ((com.xwray.groupie.d_2) this.target).notifyItemRangeInserted(position, count);
    }

    /**
     * Builds a language label. It is empty when the language is empty or "und" (undetermined);
     * otherwise it is the locale's display name in the display locale. Role-flag text is then
     * appended. If the joined result is empty, the format's label is used, and if that is empty
     * too, the result is "".
     */
    public final String formatLanguageName(media.TrackFormat format) {
        String language = format.language;
        String fallback = "";
        String displayName;
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // Locale.forLanguageTag is used from API 21; earlier versions treat the whole string
            // as a bare language code.
            Locale locale = PlayerUtil.sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (PlayerUtil.sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases only the first code point, so a leading surrogate pair stays
                    // whole. An IndexOutOfBoundsException leaves the name unchanged.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String joined = joinNonEmpty(displayName, buildRoleFlags(format));
        if (TextUtils.isEmpty(joined)) {
            String label = format.label;
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
            return fallback;
        }
        return joined;
    }

    public final String buildRoleFlags(media.TrackFormat format) {
        Resources resources = (Resources) this.target;
        // Each tested role-flag bit appends one resource string through joinNonEmpty. The last
        // check matches when any bit of mask 1088 is set.
        String string = (format.roleFlags & 2) != 0 ? resources.getString(2131820808) : "";
        int roleFlags = format.roleFlags;
        if ((roleFlags & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(2131820811));
        }
        if ((roleFlags & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(2131820810));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(string, resources.getString(2131820809)) : string;
    }

    @Override
    public final void onCallResponse(http.HttpCall call, http.HttpResponse response) {
        // A successful response completes the future with the body. Any other status completes it
        // exceptionally, with an HttpStatusException carrying the response.
        boolean successful = response.raw.isSuccessful();
        CompletableFuture future = (http.CallFuture) this.target;
        if (successful) {
            future.complete(response.body);
        } else {
            future.completeExceptionally(new http.HttpStatusException(response));
        }
    }

    @Override
    public final String getRawValue() {
        return ((BarcodeParcel) this.target).rawValue;
    }

    // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    public final long computeScrollDelta(pointer.PointerFrame frame) {
        // Sums the scroll deltas of every change, then negates and scales each axis by the view's
        // scaled scroll factors. For example, a summed x of 1.0 with horizontal factor 64 gives x
        // = -64.
        ViewConfiguration configuration = (ViewConfiguration) this.target;
        float verticalFactor = -configuration.getScaledVerticalScrollFactor();
        float horizontalFactor = -configuration.getScaledHorizontalScrollFactor();
        Object changes = frame.changes;
        geometry.PackedOffset total = new geometry.PackedOffset(0L);
        int size = ((Collection) changes).size();
        int index = 0;
        long packed;
        // packed is read before the bounds check, so on exit it holds the total of all changes;
        // with no changes it stays 0, giving zero offsets.
        while (true) {
            packed = total.packed;
            if (index >= size) {
                break;
            }
            long sum = geometry.PackedOffset.plus(packed, ((pointer.PointerChange) ((List) changes).get(index)).scrollDelta);
            total = new geometry.PackedOffset(sum);
            index++;
        }
        float x = Float.intBitsToFloat((int) (packed >> 32)) * horizontalFactor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * verticalFactor;
        // The mask keeps y's sign bit from spreading into the high half that holds x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Override
    public final int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // For example, width 1080 with right padding 16 gives a parent end of 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final void onFailure(Exception error) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 0 ignores the result. Kind 1 hands a copy of the list to the completer, and a null
        // list throws at getClass. Other kinds count down the latch, as onFailure does.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                List list = (List) result;
                list.getClass();
                ArrayList copy = new ArrayList<>(list);
                ((completion.FutureCompleter) this.target).set(copy);
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    @Override
    public final void notifyListener(Object listener) {
        LocationCallbackHolder holder = (LocationCallbackHolder) listener;
        ((location.ListenerEntry) this.target).callback.getClass();
    }

    @Override
    public final Point[] getCornerPoints() {
        return ((BarcodeParcel) this.target).cornerPoints;
    }

    @Override
    public final void onRemoved(int position, int count) {
        ((com.xwray.groupie.d_2) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public final void onCallFailure(http.HttpCall call, Throwable error) {
        ((http.CallFuture) this.target).completeExceptionally(error);
    }

    @Override
    public final void onError(Throwable error) {
        try {
            // Kind 0 closes the frame, so a failed analysis still releases it. Other kinds fail
            // the completer only on a TimeoutException, and otherwise complete it with an empty
            // list.
            switch (this.kind) {
                case 0:
                    ((Frame) this.target).close();
                    return;
                default:
                    if (error instanceof TimeoutException) {
                        ((completion.FutureCompleter) this.target).setException(error);
                        return;
                    } else {
                        ((completion.FutureCompleter) this.target).set(Collections.emptyList());
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever close or the completer throws, unchanged and unwrapped, even
            // though onError declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final String formatTrackLabel(media.TrackFormat format) {
        // When the MIME type gives -1, the type is inferred. A video codec in codecs means 2,
        // otherwise an audio codec means 1. Failing both, a known width or height means 2, a known
        // channel count or sample rate means 1, and otherwise the type stays -1.
        int trackType = media.MimeTypeUtil.trackTypeOf(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        if (trackType == -1) {
            String codecs = format.codecs;
            String videoMime = null;
            if (codecs != null) {
                for (String codec : PlayerUtil.splitCodecs(codecs)) {
                    String mime = media.MimeTypeUtil.mediaMimeTypeOf(codec);
                    if (mime != null && media.MimeTypeUtil.isVideo(mime)) {
                        videoMime = mime;
                        break;
                    }
                }
            }
            if (videoMime == null) {
                String audioMime = null;
                if (codecs != null) {
                    for (String codec : PlayerUtil.splitCodecs(codecs)) {
                        String mime = media.MimeTypeUtil.mediaMimeTypeOf(codec);
                        if (mime != null && media.MimeTypeUtil.isAudio(mime)) {
                            audioMime = mime;
                            break;
                        }
                    }
                }
                if (audioMime == null) {
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = (Resources) this.target;
        int bitrate = format.bitrate;
        String label;
        if (trackType == 2) {
            // Video labels join role flags, a width-by-height string and the bitrate in megabits;
            // for example, bitrate 2,500,000 becomes 2.5. Each piece is empty when its values are
            // -1.
            label = joinNonEmpty(buildRoleFlags(format),
                    width != -1 && height != -1 ? resources.getString(2131820807, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? resources.getString(2131820805, Float.valueOf(bitrate / 1E06F)) : "");
        } else if (trackType == 1) {
            String languageName = formatLanguageName(format);
            String channels;
            // Counts 1, 2, 6 or 7, and 8 each choose their own string, other counts of 1 or more
            // share one, and -1 or counts below 1 add nothing.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    channels = resources.getString(2131820806);
                } else if (channelCount == 2) {
                    channels = resources.getString(2131820817);
                } else if (channelCount == 6 || channelCount == 7) {
                    channels = resources.getString(2131820819);
                } else if (channelCount == 8) {
                    channels = resources.getString(2131820820);
                } else {
                    channels = resources.getString(2131820818);
                }
            } else {
                channels = "";
            }
            label = joinNonEmpty(languageName, channels,
                    bitrate != -1 ? resources.getString(2131820805, Float.valueOf(bitrate / 1E06F)) : "");
        } else {
            label = formatLanguageName(format);
        }
        // An empty label falls back to a fixed resource string, so the result is never empty.
        if (label.length() == 0) {
            return resources.getString(2131820821);
        }
        return label;
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        ((com.xwray.groupie.d_2) this.target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public final View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public void onResultReceived(int code, Serializable data) {
        Throwable error;
        if (code != 6 && code != 7 && code != 8) {
            error = null;
        } else {
            error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public void accept(Object remoteClient, Object resultSource) throws DeadObjectException {
        // Writes the request, then a StatusCallback wrapping taskSource, then a null string, in
        // that order, and sends them to the location service in one transaction. The order must
        // match what the receiving side reads from the parcel.
        client.ServiceClient serviceClient = (location.LocationClient) remoteClient;
        tasks.TaskSource taskSource = (tasks.TaskSource) resultSource;
        requests.ServiceRequest request = (requests.ServiceRequest) this.target;
        binder.RemoteProxy service = (location.LocationService) serviceClient.getService();
        location.StatusCallback callback = new location.StatusCallback(2, taskSource);
        Parcel parcel = service.obtainParcel();
        location.ParcelWriter.writeParcelable(parcel, request);
        location.ParcelWriter.writeBinder(parcel, callback);
        parcel.writeString(null);
        service.transact(63, parcel);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((com.xwray.groupie.d_2) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // Hides the soft keyboard for the view's window; a null target does nothing.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void requestFocusIfNeeded() {
        // Chooses the view that gets the keyboard request. The target itself is used, after it
        // requests focus, when it is a text editor or in edit mode. Otherwise the focused view in
        // its root is used, and failing that the root's content view. The request is posted only
        // when that view's window has focus.
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focused;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new KeyboardRequest(focused, 0));
        }
    }

    /**
     * The cast to an inferred unchecked type lets any Throwable be thrown unchanged. It never
     * returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public AppComponent createAppComponent() {
        // Builds the component from the application held in target, with a new instance of each
        // module.
        return new AppComponent(new ContextModule((YappliApplication) this.target), new ApplicationModule(), new CoroutineModule(), new HealthCareModule(), new NetworkModule(), new OkHttpClientModule(), new Point2Module(), new RoomModule(), new RuntimeConfigModule());
    }

    public void logPermanentFailure(StoredHit hit) {
        // Deletes the hit by its id and logs a verbose message; no retry follows.
        HitStore store = (HitStore) this.target;
        store.getClass();
        store.deleteHits(new String[]{String.valueOf(hit.hitId)});
        TagManagerUtil.logVerbose("Permanent failure dispatching hitId: " + hit.hitId);
    }

    /**
     * On the first failure (firstDispatchTime 0) the current time is saved as the hit's first send
     * time, and the hit is deleted if that update throws. On later failures the hit is deleted
     * once the time limit below has passed.
     */
    public void updateHitTimestamp(StoredHit hit) {
        boolean expired;
        long firstDispatchTime = hit.firstDispatchTime;
        HitStore store = (HitStore) this.target;
        long hitId = hit.hitId;
        if (firstDispatchTime == 0) {
            store.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase database = store.openDatabase("Error opening database for getNumStoredHits.");
            // If the database cannot be opened, nothing is recorded and the hit is kept.
            if (database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("hit_first_send_time", Long.valueOf(currentTimeMillis));
                try {
                    SQLiteInstrumentation.update(database, "gtm_hits", contentValues, "hit_id=?", new String[]{String.valueOf(hitId)});
                    return;
                } catch (SQLiteException e) {
                    TagManagerUtil.logWarning("Error setting HIT_FIRST_DISPATCH_TIME for hitId " + hitId + ": " + e.getMessage());
                    store.deleteHits(new String[]{String.valueOf(hitId)});
                    return;
                }
            }
            return;
        }
        store.clock.getClass();
        // Hits still failing four hours after their first dispatch are dropped.
        if (firstDispatchTime + 14400000 < System.currentTimeMillis()) {
            expired = true;
        } else {
            expired = false;
        }
        if (expired) {
            store.deleteHits(new String[]{String.valueOf(hitId)});
            TagManagerUtil.logVerbose("Giving up on failed hitId: " + hitId);
        }
    }

    public MeasurementLog createServiceInfo() {
        // Obtains the measurement host for the service held in target and passes its log to
        // checkActive before returning the log.
        MeasurementLog log = AppMeasurementServiceHost.obtain((Service) this.target, null, null).log;
        AppMeasurementServiceHost.checkActive(log);
        return log;
    }

    public ResultHolder buildResultList(input.InputEvent event, layout.PositionMapper mapper) {
        // Turns each pointer sample into a PointerChange keyed by id, pairing it with the state
        // stored for that id in target. Pointers still down are stored for the next event and
        // released pointers are removed, so target must persist across calls.
        ArrayList pointers = (ArrayList) event.pointers;
        int size = pointers.size();
        primitives.LongKeyedMap changes = new primitives.LongKeyedMap(size);
        int count = pointers.size();
        for (int index = 0; index < count; index++) {
            pointer.PointerSample sample = (pointer.PointerSample) pointers.get(index);
            primitives.LongKeyedMap previousStates = (primitives.LongKeyedMap) this.target;
            pointer.PointerState previous = (pointer.PointerState) previousStates.get(sample.id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // A pointer with no stored state uses its own uptime and position as the previous
            // values, and counts as previously up.
            if (previous == null) {
                previousUptime = sample.uptime;
                previousPosition = sample.position;
                previousDown = false;
            } else {
                // Stored positions are in screen space, so mapper converts them to local
                // coordinates before they are compared with the new sample.
                previousPosition = mapper.screenToLocal(previous.screenPosition);
                previousUptime = previous.uptime;
                previousDown = previous.down;
            }
            ArrayList history = sample.history;
            long scrollDelta = sample.scrollDelta;
            long originalPosition = sample.originalPosition;
            changes.put(new pointer.PointerChange(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, history, scrollDelta, originalPosition), sample.id);
            long id = sample.id;
            boolean down = sample.down;
            if (down) {
                previousStates.put(new pointer.PointerState(sample.uptime, sample.screenPosition, down), id);
            } else {
                previousStates.remove(id);
            }
        }
        return new ResultHolder(changes, event);
    }

    public byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        try {
            // A missing value raises FileNotFoundException. A ClassCastException from reading the
            // preference or an IllegalArgumentException from decoding becomes a
            // CharConversionException.
            String string = ((SharedPreferences) this.target).getString("web_form_autocomplete_master_keyset", null);
            if (string != null) {
                return common.Hex.decode(string);
            }
            throw new FileNotFoundException("can't read keyset; the pref value web_form_autocomplete_master_keyset does not exist");
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException("can't read keyset; the pref value web_form_autocomplete_master_keyset is not a valid hex string");
        }
    }

    public String joinNonEmpty(String... parts) {
        // Skips empty parts and joins the rest pairwise through a two-argument resource format, so
        // "A", "" and "B" format only A with B. A null part throws at length().
        String result = "";
        for (String part : parts) {
            if (part.length() <= 0) {
                continue;
            } else if (TextUtils.isEmpty(result)) {
                result = part;
            } else {
                result = ((Resources) this.target).getString(2131820804, result, part);
            }
        }
        return result;
    }
}
