/*
 * A stand-in for the Maps SDK's map renderer, which Google Play services hands the SDK at run time
 * (Robolectric has none).
 */
package li.yapp.stub.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow of the SDK's renderer lookup (internal.zzcc, switched
 * on in robolectric.properties): MapsInitializer, SupportMapFragment, GoogleMap, Marker and
 * CameraUpdateFactory run as they are, on the delegates made here. The map keeps its markers (title,
 * position, tag), its camera position and its listeners. Its view is a plain green area with a line
 * for each marker ("● TITLE (LAT, LNG)", described by the title, so the driver prints and taps it)
 * and one for the camera; a tap on a marker's line is a marker click (unhandled, the camera goes to
 * the marker). Camera moves end at once and tell the move-started, move and idle listeners.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzcc", isInAndroidSdk = false)
public class MapRendererStandIn {
    /**
     * Sentinel a call handler returns for "not handled here", so stub answers with the default for
     * the method's return type; a null from a handler is a real answer and is passed through as
     * is.
     */
    private static final Object NONE = new Object();

    /**
     * A handler gets the interface method's name and its arguments (never null, empty for
     * no-argument methods), and returns the answer or NONE.
     */
    private interface Calls {
        Object call(String name, Object[] args) throws RemoteException;
    }

    /**
     * The lookup answers only two calls: "zze" gives a camera-update factory, and "zzf" builds a
     * new StandInMap on the context unwrapped from the first argument and returns its fragment
     * delegate, so each "zzf" call starts a map with no markers and the default camera.
     */
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return stub(zzf.class, (name, a) -> switch (name) {
            case "zze" -> stub(ICameraUpdateFactoryDelegate.class, MapRendererStandIn::cameraUpdate);
            case "zzf" -> new StandInMap((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0])).fragment;
            default -> NONE;
        });
    }

    /** A camera update is a change of the camera position. */
    private static Object cameraUpdate(String name, Object[] a) {
        // Each factory method becomes a function of the current camera position, applied later
        // when the map moves. For example, zoomTo(15) on target (35, 139) at zoom 2 gives (35,
        // 139) at zoom 15, with tilt and bearing kept; a bounds update moves to the centre of the
        // bounds at the current zoom.
        UnaryOperator<CameraPosition> change = switch (name) {
            case "newCameraPosition" -> p -> (CameraPosition) a[0];
            case "newLatLng" -> p -> new CameraPosition((LatLng) a[0], p.zoom, p.tilt, p.bearing);
            case "newLatLngZoom" -> p -> new CameraPosition((LatLng) a[0], (Float) a[1], p.tilt, p.bearing);
            case "newLatLngBounds", "newLatLngBoundsWithSize" -> p -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), p.zoom, p.tilt, p.bearing);
            case "zoomTo" -> p -> new CameraPosition(p.target, (Float) a[0], p.tilt, p.bearing);
            // Any other factory method gives an update that leaves the camera where it is.
            default -> p -> p;
        };
        // Wrapped so the map's move calls can unwrap the same function from their IObjectWrapper
        // argument.
        return ObjectWrapper.wrap(change);
    }

    /** One map: its fragment's delegate, its map delegate, its view and what it keeps. */
    private static final class StandInMap {
        /**
         * Listeners are keyed by the setter's method name, and a later set replaces an earlier
         * one. A null argument is stored too, and then fails the instanceof checks, so it acts as
         * no listener.
         */
        final Map<String, Object> listeners = new HashMap<>();
        final IGoogleMapDelegate map = stub(IGoogleMapDelegate.class, this::map);
        final IMapFragmentDelegate fragment = stub(IMapFragmentDelegate.class, this::fragment);
        /**
         * Child 0 is always the camera line and each marker's line follows it; "clear" relies on
         * this order.
         */
        final LinearLayout lines;
        final TextView cameraLine;
        /**
         * Starting camera: target (0, 0), zoom 2, no tilt or bearing.
         */
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);

        StandInMap(Context context) {
            lines = new LinearLayout(context);
            lines.setOrientation(LinearLayout.VERTICAL);
            lines.setPadding(24, 24, 24, 24);
            cameraLine = new TextView(context);
            lines.addView(cameraLine);
            showCamera();
        }

        private Object fragment(String name, Object[] a) {
            switch (name) {
                case "onCreateView":
                    Context context = ((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext();
                    FrameLayout view = new FrameLayout(context);
                    view.setBackgroundColor(Color.rgb(0xB3, 0xD4, 0xA5));
                    // The same lines view is reused by each onCreateView, so it is detached from
                    // the previous frame first; adding a view that still has a parent throws.
                    if (lines.getParent() != null) ((FrameLayout) lines.getParent()).removeView(lines);
                    view.addView(lines);
                    return ObjectWrapper.wrap(view);
                case "getMapAsync":
                    // Posted to the main looper, so the map arrives after getMapAsync returns, as
                    // it does on a device; a RemoteException from the callback becomes an
                    // IllegalStateException.
                    new Handler(Looper.getMainLooper()).post(() -> quietly(() -> ((zzat) a[0]).zzb(map)));
                    return null;
                case "getMap":
                    return map;
                case "isReady":
                    return true;
                default:
                    return NONE;
            }
        }

        private Object map(String name, Object[] a) throws RemoteException {
            // Every setOn… call stores its first argument under the method's name, whatever the
            // listener's type.
            if (name.startsWith("setOn")) {
                listeners.put(name, a[0]);
                return null;
            }
            switch (name) {
                case "addMarker":
                    return new StandInMarker(this, (MarkerOptions) a[0]).delegate;
                case "clear":
                    while (lines.getChildCount() > 1) lines.removeViewAt(1);
                    return null;
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    @SuppressWarnings("unchecked")
                    UnaryOperator<CameraPosition> change = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    // The move ends at once, with no animation time; a null unwrapped update
                    // leaves the camera and the listeners untouched.
                    if (change != null) moveCamera(change.apply(camera), 3);
                    return null;
                default:
                    return NONE;
            }
        }

        /**
         * Order: move-started hears the reason before the camera changes, then the camera and its
         * line update, then the move and idle listeners run, so both see the new position.
         */
        void moveCamera(CameraPosition to, int reason) throws RemoteException {
            if (listeners.get("setOnCameraMoveStartedListener") instanceof zzv l) l.zzb(reason);
            camera = to;
            showCamera();
            if (listeners.get("setOnCameraMoveListener") instanceof zzt l) l.zzb();
            if (listeners.get("setOnCameraIdleListener") instanceof zzp l) l.zzb();
        }

        void showCamera() {
            // For example, target (35.68123, 139.76712) at zoom 15 shows "Camera 35.6812,
            // 139.7671, zoom 15.0"; Locale.ROOT keeps the decimal point a dot.
            cameraLine.setText(String.format(Locale.ROOT, "Camera %.4f, %.4f, zoom %.1f",
                    camera.target.latitude, camera.target.longitude, camera.zoom));
        }
    }

    /** A marker: a line on the map that a tap clicks. */
    private static final class StandInMarker {
        final StandInMap map;
        final TextView line;
        final zzah delegate = stub(zzah.class, this::marker);
        String title;
        LatLng position;
        /**
         * Starts as a wrapped null, so a read of the tag never returns null itself.
         */
        IObjectWrapper tag = ObjectWrapper.wrap(null);

        StandInMarker(StandInMap map, MarkerOptions options) {
            this.map = map;
            title = options.getTitle();
            position = options.getPosition();
            line = new TextView(map.lines.getContext());
            // If a marker-click listener exists and returns true, the click is handled and nothing
            // moves. Otherwise the camera moves to the marker's position with the current zoom,
            // tilt and bearing.
            line.setOnClickListener(v -> quietly(() -> {
                if (map.listeners.get("setOnMarkerClickListener") instanceof zzav l && l.zzb(delegate)) return;
                map.moveCamera(new CameraPosition(position, map.camera.zoom, map.camera.tilt, map.camera.bearing), 2);
            }));
            show();
            map.lines.addView(line);
        }

        void show() {
            // For example, title "Shop" at (35.5, 139.25) shows "● Shop (35.5000, 139.2500)". The
            // content description is the title alone, so the line can be found by its title.
            line.setText(String.format(Locale.ROOT, "\u25CF %s (%.4f, %.4f)", title, position.latitude, position.longitude));
            line.setContentDescription(title);
        }

        private Object marker(String name, Object[] a) {
            switch (name) {
                case "zzm": return title;
                case "zzj": return position;
                case "zzi": return tag;
                case "zzz": tag = (IObjectWrapper) a[0]; return null;
                case "zzA": title = (String) a[0]; show(); return null;
                case "zzw": position = (LatLng) a[0]; show(); return null;
                // Removing the line detaches it from the map, so "zzI" answers false afterwards;
                // the view is not reused.
                case "zzo": map.lines.removeView(line); return null;
                // Equality is identity of the delegate proxy; "zzg" returns the matching identity
                // hash.
                case "zzE": return a[0] == delegate;
                case "zzg": return System.identityHashCode(delegate);
                case "zzI": return line.getParent() != null;
                default: return NONE;
            }
        }
    }

    private interface Call {
        void run() throws RemoteException;
    }

    /**
     * Turns the checked RemoteException into an unchecked one, so remote calls can run inside
     * Runnables and click listeners.
     */
    private static void quietly(Call call) {
        try {
            call.run();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A delegate of [type] that answers through [calls]; what it leaves out answers nothing (0, false, null). */
    private static <T> T stub(Class<T> type, Calls calls) {
        // The proxy implements just the one interface, using that interface's class loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            // equals, hashCode and toString are answered here by identity and a fixed name, and
            // never reach the handler.
            if (method.getDeclaringClass() == Object.class) {
                return switch (method.getName()) {
                    case "equals" -> proxy == a[0];
                    case "hashCode" -> System.identityHashCode(proxy);
                    default -> type.getSimpleName() + " stand-in";
                };
            }
            // asBinder always answers null, without asking the handler.
            Object result = method.getName().equals("asBinder") ? null : calls.call(method.getName(), a);
            if (result != NONE) return result;
            Class<?> r = method.getReturnType();
            // Defaults for unhandled calls: false, 0, 0f, a wrapped null, or for interface-typed
            // results a fresh stub that answers nothing, so chained calls do not hit null. Any
            // other type gets null.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == IObjectWrapper.class) return ObjectWrapper.wrap(null);
            if (IInterface.class.isAssignableFrom(r)) return stub(r, (n, x) -> NONE);
            return null;
        }));
    }
}
