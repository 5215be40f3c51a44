/*
 * Shares one immutable value field across unrelated roles, with kind recording which role an
 * instance plays. Each role's constructor stores a composer, a measurement host, a fragment
 * operation, a camera device or manager, a bounded deque, or a map. Each accessor then casts value
 * to the type its role needs, so calling an accessor meant for another role throws
 * ClassCastException. Composer-backed instances also log: they print to the platform log and, for
 * warnings and errors, append a formatted line to the composer's tracker service buffer.
 */
package analytics;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import animation.AnimatableValue;
import app.measurement.AppMeasurementServiceHost;
import app.measurement.Counters;
import app.measurement.FieldsSnapshot;
import app.measurement.MeasurementServices;
import app.measurement.Registry;
import app.measurement.RuntimeState;
import callbacks.Callbacks;
import camera.AccessException;
import cameradevice.DeviceHandler;
import cameramanager.ManagerHandler;
import checks.ParameterChecks;
import common.Asserts;
import dispatch.Dispatcher;
import fragment.FragmentOperation;
import keyframe.Keyframe;
import pool.PooledKey;
import runtime.RuntimeConfig;
import support.CharTable;
import visibility.ViewStates;

public abstract class TaggedHolder implements MeasurementServices, AnimatableValue {
    // Selects which role this instance plays and so how value is read.
    public final int kind;
    /**
     * Its runtime type depends on kind: 0 holds a ComposerImpl, 3 an AppMeasurementServiceHost, 7
     * an ArrayDeque, 8 a FragmentOperation, 9 a CameraDevice and 10 a CameraManager, and other
     * kinds from the int constructor hold a HashMap; the two-argument constructor may store
     * anything, such as the List that kind 4's toString reads.
     */
    public final Object value;

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                {
                    char[] chars = CharTable.CHARS;
                    // The capacity matches the limit of 20 that enqueue enforces.
                    this.value = new ArrayDeque<>(20);
                    return;
                }
            default:
                // Every kind other than 7 gets a map for getOrCreate to fill.
                this.value = new HashMap<>();
                return;
        }
    }

    public TaggedHolder(ComposerImpl composer) {
        this.kind = 0;
        Asserts.checkNotNull(composer);
        this.value = composer;
    }

    public TaggedHolder(AppMeasurementServiceHost host) {
        this.kind = 3;
        Asserts.checkNotNull(host);
        this.value = host;
    }

    public TaggedHolder(CameraDevice device, DeviceHandler handler) {
        this.kind = 9;
        // Fails fast with NullPointerException on a null device; the handler argument is not
        // stored.
        device.getClass();
        this.value = device;
    }

    public TaggedHolder(Context context, ManagerHandler handler) {
        this.kind = 10;
        // Looks up the camera service from the context and casts the result to CameraManager.
        this.value = (CameraManager) context.getSystemService("camera");
    }

    public TaggedHolder(FragmentOperation operation) {
        this.kind = 8;
        ParameterChecks.checkNotNullParameter(operation, "operation");
        this.value = operation;
    }

    public RuntimeConfig getConfig() {
        ComposerImpl c = (ComposerImpl) value;
        RuntimeConfig conf = c.config;
        Asserts.checkNotNull(conf);
        return conf;
    }

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 transformRequest(com.google.crypto.tink.shaded.protobuf.a_2 request);

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 parseRequest(com.google.crypto.tink.shaded.protobuf.h_2 data);

    public abstract void validateRequest(com.google.crypto.tink.shaded.protobuf.a_2 request) throws GeneralSecurityException;

    public Settings getSettings() {
    	ComposerImpl c = (ComposerImpl) value;
        // Passes the component through ComposerImpl.ensureInitialized before handing it out, as
        // getTracker and getSecondaryConfig also do.
        ComposerImpl.ensureInitialized(c.settings);
        return c.settings;
    }

    public Object getOrCreate(Object key) {
        // Locking the map means two threads asking for the same missing key cannot both call
        // create, and create runs while the lock is held.
        synchronized (((HashMap)value)) {
            // Presence is tested with containsKey, so a key whose created value was null is
            // returned as null and not created again.
            if (!((HashMap)value).containsKey(key)) {
                Object obj = create(key);
                ((HashMap)value).put(key, obj);
                return obj;
            }
            return ((HashMap)value).get(key);
        }
    }

    public abstract Object create(Object key);

    @Override
    public Context getContext() {
        return ((AppMeasurementServiceHost)value).context;
    }

    @Override
    public Callbacks getCallbacks() {
        return ((AppMeasurementServiceHost)value).callbacks;
    }

    @Override
    public Dispatcher getDispatcher() {
        return ((AppMeasurementServiceHost)value).dispatcher;
    }

    public void clearState() {
        // Empties the host's counters after the ensureInitialized check.
        Counters counters = ((AppMeasurementServiceHost)value).counters;
        AppMeasurementServiceHost.ensureInitialized(counters);
        counters.clear();
    }
    /**
     * Defaults to no dependencies; subclasses may override this and getExtras.
     */
    public Set getDependencies() throws AccessException {
        return Collections.emptySet();
    }
    public HitTracker getSecondaryConfig() {
        ComposerImpl c = (ComposerImpl) value;
        ComposerImpl.ensureInitialized(c.tracker);
        return c.tracker;
    }
    
    public boolean isMatching() {
        FragmentOperation p = (FragmentOperation) value;
        int expected, real;
        // A fragment without a view counts as state 0.
        View view = p.fragment.view;

        if (view != null) {
            real = ViewStates.fromView(view);
        } else {
            real = 0;
        }

        expected = p.finalState;
        // Equal states match; otherwise a state of 2 on either side is a mismatch and any other
        // pair matches, e.g. actual 1 with expected 3 matches, but actual 2 with expected 1 does
        // not.
        if (real == expected) return true;
        if (real == 2)        return false;
        if (expected == 2)    return false;

        return true;
    }

    @Override
    public boolean isStatic() {
        // The value is static when there are no keyframes or exactly one keyframe that is itself
        // static; two or more keyframes are never static.
        return ((List) value).isEmpty() || (((List) value).size() == 1 && ((Keyframe) ((List) value).get(0)).isStatic());
    }

    @Override
    public List getKeyframes() {
        return (List) value;
    }

    public TrackerService getTracker() {
    	ComposerImpl c = (ComposerImpl) value;
    	ComposerImpl.ensureInitialized(c.trackerService);
        return c.trackerService;

    }

    public Map getExtras() {
        return Collections.emptyMap();
    }

    @Override
    public Registry getRegistry() {
    	AppMeasurementServiceHost c = (AppMeasurementServiceHost) value;
    	AppMeasurementServiceHost.ensureInitialized(c.registry);
    	return c.registry;
    }

    @Override
    public Counters getCounters() {
        AppMeasurementServiceHost c = (AppMeasurementServiceHost) value;
        AppMeasurementServiceHost.ensureInitialized(c.counters);
        return c.counters;
    }

    public FieldsSnapshot getFieldsSnapshot() {
        AppMeasurementServiceHost c = (AppMeasurementServiceHost) value;
        // Uses ensurePresent rather than ensureInitialized, as getRuntimeState does.
        AppMeasurementServiceHost.ensurePresent(c.fieldsSnapshot);
        return c.fieldsSnapshot;
    }
    
    public RuntimeState getRuntimeState() {
        AppMeasurementServiceHost c = (AppMeasurementServiceHost) value;
        AppMeasurementServiceHost.ensurePresent(c.runtimeState);
        return c.runtimeState;
    }

    public void enqueue(PooledKey r) {
        ArrayDeque<PooledKey> deque = (ArrayDeque<PooledKey>) value;
        // Once the deque holds 20 items, further offers are dropped silently.
        if (deque.size() < 20) {
            deque.offer(r);
        }
    }
    
    @Override
    public String toString() {
    	
    	StringBuilder sb;
    	
    	switch (kind) {
    	
    	case 4:
    		// For kind 4, an empty list gives an empty string and a list of a and b gives
    		// "values=[a, b]".
    		sb = new StringBuilder();
    		List list = (List)value;
    		String values = Arrays.toString(list.toArray());
    		if (!list.isEmpty()) {
    	        sb.append("values=");
    	        sb.append(values);
    	    }
    		return sb.toString();
    	default:
            return super.toString();
        }
    }

    public void logVerbose(String message) {
        log(2, message, null, null, null);
    }

    public void logDebug(Object bundle, String message) {
        log(3, message, bundle, null, null);
    }

    public void logVerboseWithValue(Object dimensionIdString, String message) {
        log(2, message, dimensionIdString, null, null);
    }

    public void logWarning(String message) {
        log(5, message, null, null, null);
    }

    public void logWarningWithDetails(String message, Object errorCode, Serializable value) {
        log(5, message, errorCode, value, null);
    }

    public void logError(String message) {
        log(6, message, null, null, null);
    }

    public void logWarningWithCause(String message, Serializable throwable) {
        log(5, message, throwable, null, null);
    }

    public void logErrorWithCause(String message, Serializable throwable) {
        log(6, message, throwable, null, null);
    }

    /**
     * The level follows the platform log priorities, from 2 for verbose to 6 for error, and must
     * stay within 0 to 8 because it indexes a nine-character table below.
     */
    public void log(int level, String message, Object t, Object t1, Serializable t2) {
        // With a null value, or a composer without a tracker, only the platform log is written,
        // through the fallback at the end.
        if (value != null) {
            TaggedHolder container = ((ComposerImpl)value).tracker;
            if (container != null) {
                String sLogTag = (String) LogConfig.logTag.get();
                if (Log.isLoggable(sLogTag, level)) {
                    Log.println(level, sLogTag, formatMessage(message, t, t1, t2));
                }
                // Only warnings and errors (level 5 and up) are also recorded in the tracker
                // service buffer; lower levels return after the platform log.
                if (level >= 5) {
                    // Building and appending under the tracker's lock makes concurrent log calls
                    // append one line at a time.
                    synchronized (container) {
                        Asserts.checkNotNull(message);
                        // Upper-case C when the composer's environment reports enabled, lower-case
                        // c otherwise.
                        String shouldPrintVerbose = (((ComposerImpl)container.value).environment.isEnabled()) ? "C" : "c";
                        // The line starts with "3", then the table character at index level, so 5
                        // gives W and 6 gives E, then the C/c flag, the prefix, a colon and the
                        // message with each argument passed through HitTracker.formatValue.
                        String concat = "3" + "01VDIWEA?".charAt(level) + shouldPrintVerbose + LogPrefix.VALUE + ":" + formatMessage(message, HitTracker.formatValue(t), HitTracker.formatValue(t1), HitTracker.formatValue(t2));
                        // Caps the recorded line at 1024 characters; the platform log copy is not
                        // cut.
                        if (concat.length() > 1024) {
                            concat = concat.substring(0, 1024);
                        }
                        TrackerService tracker = ((ComposerImpl)container.value).trackerService;
                        // An absent or uninitialized tracker service means the line is built but
                        // not stored.
                        if (tracker == null || !tracker.initialized) {
                            tracker = null;
                        }
                        if (tracker != null) {
                            tracker.buffer.append(concat);;
                        }
                        HitTracker tracker2 = (HitTracker) container;
                    }
                    return;
                }
                return;
            }
        }
        String sLogTag2 = (String) LogConfig.logTag.get();
        if (Log.isLoggable(sLogTag2, level)) {
            Log.println(level, sLogTag2, formatMessage(message, t, t1, t2));
        }
    }
    

    /**
     * Joins the non-empty parts with ": " after the message and ", " between arguments, e.g. ("Job
     * failed", "x", null, 3) gives "Job failed: x, 3", and an empty message with "a" and "b" gives
     * "a, b".
     */
    public static String formatMessage(String message, Object t, Object t1, Serializable t2) {
        String stringify = stringify(t);
        String stringify2 = stringify(t1);
        String stringify3 = stringify(t2);
        StringBuilder sb = new StringBuilder();
        String str = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            str = ": ";
        }
        if (!TextUtils.isEmpty(stringify)) {
            sb.append(str);
            sb.append(stringify);
            str = ", ";
        }
        if (!TextUtils.isEmpty(stringify2)) {
            sb.append(str);
            sb.append(stringify2);
            str = ", ";
        }
        if (!TextUtils.isEmpty(stringify3)) {
            sb.append(str);
            sb.append(stringify3);
        }
        return sb.toString();
    }
    public static String stringify(Object t) {
        // Null becomes empty so that formatMessage skips it; Boolean.TRUE gives "true", any other
        // Boolean gives "false", and everything else uses toString.
        if (t == null) {
            return "";
        }
        if (t instanceof String) {
            return (String) t;
        }
        if (t instanceof Boolean) {
            return t == Boolean.TRUE ? "true" : "false";
        }
        if (t instanceof Throwable) {
            return t.toString();
        }
        return t.toString();
    }
}
