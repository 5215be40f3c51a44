/*
 * Packs many unrelated roles into one class: kind records what value holds, and most methods cast
 * value to the type they expect. A call that does not match the payload throws ClassCastException.
 * The int constructor builds default payloads: kind 12 a SizedMap, kind 15 an empty consent
 * EnumMap, kind 26 a K_2, and any other kind a prefilled JSON object. Other constructors build
 * header maps, insets controllers, content-info builders, spring specs or arbitrary payloads.
 * Static helpers decide hardware bitmap use, find a lifecycle and derive SVG render options.
 */
package app.core;

import shared.ClientOptions;
import shared.ClientSettings;
import shared.ClientType;
import shared.EventSink;
import shared.Maps;

import content.ContentInfoHelper;

import imageload.ImageOptions;
import imageload.ImageRequest;

import imaging.OptionResolver;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.UploadClient;

import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationAvailability;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedValue implements cache.ResponseCache, factories.RequestFactory, listeners.ListenerHolder, completion.Resolver, EventSink, measurement.Reporter, screens.DisplayProvider, app.measurement.EventListener, motion.SpecProvider, viewcompat.ContentBuilder {
    /**
     * Set once by a constructor. Some constructors fix it (3 headers, 15 consent, 22 spring, 27
     * content info, 28 insets); TaggedValue(Object, int) lets the caller choose.
     */
    public final int kind;
    /**
     * Not final: setListener replaces it, and the consent and header setters mutate it in place.
     */
    public Object value;

    /**
     * Synchronized on this, so it pairs with setListener and never sees a half-done swap.
     */
    @Override
    public synchronized listeners.Callback getCallback() {
        return (listeners.Callback) value;
    }

    @Override
    public clients.ClientRequest buildRequest() {
        setup.AndroidKeysetBuilder builder = new setup.AndroidKeysetBuilder();
        // The thick client type is chosen only when PlatformInfo reports support; otherwise the
        // thin type is used.
        builder.type = platform.PlatformInfo.isSupported() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        app.wrapper.TaggedDelegate delegate = new app.wrapper.TaggedDelegate(13);
        // The payload must be a ClientOptions. It is wrapped in a delegate that backs the new
        // ClientSettings.
        delegate.delegate = (ClientOptions) value;
        builder.config = new ClientSettings(delegate);
        return new clients.ClientRequest(builder, 0);
    }

    /**
     * Records only the kind. The boolean is not stored and value stays null, so isUnset returns
     * true.
     */
    public TaggedValue(int value, boolean isUnset) {
        this.kind = value;
    }

    public TaggedValue(Object payload, int kind) {
        this.kind = kind;
        this.value = payload;
    }

    public void consume(holders.Payload dm) {
    }

    public TaggedValue(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                value = new store.SizedMap(5, 1.0f, false, 0);
                break;
            case 15:
                value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
                break;
            case 26:
                value = new androidx.recyclerview.widget.K_2();
                break;
            default:
                // Every kind other than 12, 15 and 26, including 0, lands here with a JSON object
                // of fixed integer flags and one origin string.
                value = new JSONObject();
                putJsonInt(0, "autoplay");
                putJsonInt(0, "mute");
                putJsonInt(0, "controls");
                putJsonInt(1, "enablejsapi");
                putJsonInt(0, "fs");
                try {
                    ((JSONObject) value).put("origin", "https://www.youtube.com");
                } catch (JSONException e) {
                    throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
                }
                putJsonInt(0, "rel");
                putJsonInt(0, "showinfo");
                putJsonInt(3, "iv_load_policy");
                putJsonInt(1, "modestbranding");
                putJsonInt(0, "cc_load_policy");
                break;
        }
    }

    /**
     * Takes the value before the key. It needs a JSONObject payload and turns JSONException into a
     * RuntimeException that names both.
     */
    public void putJsonInt(int value, String key) {
        try {
            ((JSONObject) this.value).put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    public void onRequest(holders.Payload adRequest) {
    }

    /**
     * Entries are copied into a fresh EnumMap, so later edits to the caller's map do not reach
     * this value.
     */
    public TaggedValue(EnumMap map) {
        this.kind = 15;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        this.value = enumMap;
        enumMap.putAll(map);
    }

    public TaggedValue(headers.HeaderSource source) {
        this.kind = 3;
        Map map = source.entries;
        // A LinkedHashMap keeps the source map's iteration order. Each value collection is passed
        // through ClassPathMerger.toList.
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey(), collect.ClassPathMerger.toList((Collection) entry.getValue()));
        }
        this.value = linkedHashMap;
    }

    public TaggedValue(Window window, View view) {
        this.kind = 28;
        androidx.recyclerview.widget.m0_2 controller = new androidx.recyclerview.widget.m0_2(view);
        // The controller follows the running API level: 35 and up, 30 through 34, or the base
        // class below 30.
        if (Build.VERSION.SDK_INT >= 35) {
            this.value = new viewcompat.InsetsControllerApi35(window, controller);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.value = new viewcompat.InsetsControllerApi30(window, controller);
        } else {
            this.value = new viewcompat.InsetsControllerBase(window, controller);
        }
    }

    public TaggedValue(ClipData data, int flags) {
        this.kind = 27;
        this.value = ContentInfoHelper.newBuilder(data, flags);
    }

    public TaggedValue(float start, float end) {
        this.kind = 22;
        // Only the two endpoints vary; the third spring parameter is fixed at 0.01.
        this.value = new motion.SpringSpec(start, end, 0.01f);
    }

    @Override
    public motion.AnimationSpec get(int vibno) {
        // Ignores its argument and always returns the stored spring spec.
        return (motion.SpringSpec) value;
    }

    @Override
    public void flush() {
    }

    /**
     * Any config other than HARDWARE passes at once. HARDWARE additionally needs ALLOW_HARDWARE to
     * resolve to true. For a ViewTarget, the view must not be attached to a window without
     * hardware acceleration; a detached view still passes.
     */
    public static boolean canUseHardware(ImageRequest request, Bitmap.Config config) {
        if (config != Bitmap.Config.HARDWARE) {
            return true;
        }
        if (!((Boolean) OptionResolver.get(request, ImageOptions.ALLOW_HARDWARE)).booleanValue()) {
            return false;
        }
        targets.Target target = request.target;
        if (target instanceof targets.ViewTarget) {
            View view = ((targets.ViewTarget) target).view;
            if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void applyExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) value, bundle);
    }


    @Override
    public void applyDisplay(app.eventstore.DispatchingAdapter mDisplaySize) {
        // The payload must be a WindowManager. Its default display is handed to the adapter to
        // update the refresh rate.
        WindowManager manager = (WindowManager) value;
        Display disp = manager.getDefaultDisplay();
        mDisplaySize.updateRefreshRate(disp);

    }

    @Override
    public void clear() {

    }


    @Override
    public synchronized void setListener(listeners.Callback l) {
        listeners.Callback prev = (listeners.Callback) value;
        // Passing the current listener again is a no-op, so it is not disposed. Any other listener
        // makes the previous one dispose first.
        if (prev == l) return;

        prev.dispose();
        value = l;
    }

    @Override
    public long getDelay() {
        return 0;
    }

    @Override
    public viewcompat.ContentPayload build() {
        return new viewcompat.ContentPayload(new wrappers.ContentInfoHolder(((ContentInfo.Builder) value).build()));
    }

    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 13:
                // Kind 13 wraps the string payload in angle brackets, so "abc" becomes "<abc>".
                return "<" + ((String) value) + ">";
            case 15:
                // Kind 15 encodes consent as "1" followed by one code character per ConsentType in
                // declaration order. A type missing from the map writes UNSET's code, so with
                // three types the result always has four characters.
                final StringBuilder b = new StringBuilder("1");
                for (final ConsentType t : ConsentType.values()) {
                    ConsentSource value = ((EnumMap<ConsentType, ConsentSource>) this.value).get(t);
                    if (value == null) {
                        value = ConsentSource.UNSET;
                    }
                    b.append(value.code);
                }
                return b.toString();
        }
    }

    @Override
    public void setLimit(long mLimit) {
    }

    @Override
    public void setData(Uri mExpandedPictureUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) value, mExpandedPictureUri);
    }

    @Override
    public cache.CacheEntry lookupResponse(cache.CacheKey key) {
        return null;
    }

    @Override
    public boolean shouldRetry(cache.CacheKey mOptions) {
        return false;
    }


    @Override
    public void dispatchRequest(cache.CacheKey options, imaging.BitmapDrawer callback, Map map, long j) {
        ((cache.CacheStore) value).store(options, callback, map, j);
    }

    @Override
    public void reportFailure(String code, int httpCode, IOException exception, byte[] body, Map map) {
        ((UploadClient) value).onResult(code, httpCode, exception, body, map);
    }

    @Override
    public Object setResult(completion.Completer result) {
        futures.FutureChain chain = (futures.FutureChain) value;
        // Throws if a completer is already stored, so a second call fails instead of overwriting
        // it.
        guards.StateChecks.check("The result can only set once!", chain.completer == null);
        chain.completer = result;
        return "FutureChain[" + chain + "]";
    }

    @Override
    public void setFlags(int mExpandedPictureDetails) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) value, mExpandedPictureDetails);
    }

    /**
     * Reverses the kind-15 toString form. A string not longer than the number of consent types, or
     * one not starting with '1', yields a new empty consent map instead. Characters past the
     * needed count are ignored.
     */
    public static TaggedValue
    fromConsentString(String value) {
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        // The leading '1' is followed by one character per consent type.
        if (value.length() <= ConsentType.values().length || value.charAt(0) != '1') {
            return new TaggedValue(15);
        }
        for (ConsentType t : ConsentType.values()) {
            // It always reads index 1 and then drops the first character, so the loop walks the
            // string. For example, "1AB" reads 'A', becomes "AB", then reads 'B'. The length check
            // keeps index 1 in range on every pass.
            char c = value.charAt(1);

            // Increment for the next value
            value = value.substring(1);
            ConsentSource x = null;
            for (ConsentSource e_value : ConsentSource.values()) {
                if (e_value.code == c) {
                    x=e_value;
                    break;
                }
            }
            // A character that matches no ConsentSource code is stored as UNSET rather than
            // rejected.
            if (x==null)
                x= ConsentSource.UNSET;
            map.put(t, x);
        }
        return new TaggedValue(map);
    }

    @Override
    public void notifyLocation(Object location) {
        ((locations.AvailabilityListener) location).onLocationAvailability((LocationAvailability) value);
    }


    @Override
    public void onEvent(long j, Bundle bundle, String str, String str2) {
        try {
            ((service.EventService) value).send(j, bundle, str, str2);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown as an unchecked IllegalStateException
            // with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    public UUID getUuid() {
        return ids.Uuids.DEFAULT;
    }


    public ByteBuffer getBuffer2() {
        // This and the stride getters need an Image.Plane payload, which is what AndroidImageProxy
        // stores under kind 0.
        return ((Image.Plane) value).getBuffer();
    }

    public holders.DataHolder getDataHolder() {
        return (holders.DataHolder) value;
    }

    public int getPixelStride2() {
        return ((Image.Plane) value).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) value).getRowStride();
    }


    @Override
    public void onStart() {

    }

    public int getVersion() {
        return 1;
    }


    /**
     * Starts from the view's context for a ViewTarget and from the request context otherwise. It
     * then unwraps ContextWrapper base contexts until it finds a LifecycleOwner. If a non-wrapper
     * context is reached first, it returns null.
     */
    public static androidx.lifecycle.Lifecycle findLifecycle(ImageRequest request) {
        targets.Target target = request.target;
        Context context;
        if (target instanceof targets.ViewTarget) {
            context = ((targets.ViewTarget) target).view.getContext();
        } else {
            context = request.context;
        }
        while (!(context instanceof androidx.lifecycle.LifecycleOwner)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((androidx.lifecycle.LifecycleOwner) context).getLifecycle();
    }


    public boolean isUnset() {
        return value == null;
    }


    public imageload.SvgRenderOptions buildOptions(ImageRequest mRequest, sizing.ScaleType mDstSize) {
        Context mContext = mRequest.context;
        Bitmap.Config mConfig = (Bitmap.Config) OptionResolver.get(mRequest, ImageOptions.BITMAP_CONFIG);
        boolean optionValue = (Boolean) OptionResolver.get(mRequest, ImageOptions.ALLOW_RGB565);
        boolean optionEmpty = ((List) OptionResolver.get(mRequest, imageload.SvgSizeOption.TRANSFORMATIONS)).isEmpty();
        // The requested config survives only if there are no transformations or it is in the
        // SUPPORTED list. HARDWARE also needs canUseHardware; failing either check falls back to
        // ARGB_8888.
        boolean configAllowed = optionEmpty || collect.ArrayChecks.contains(bitmaps.BitmapConfigs.SUPPORTED, (Bitmap.Config) OptionResolver.get(mRequest, ImageOptions.BITMAP_CONFIG));
        boolean hardwareAllowed = (Bitmap.Config) OptionResolver.get(mRequest, ImageOptions.BITMAP_CONFIG) != Bitmap.Config.HARDWARE || canUseHardware(mRequest, (Bitmap.Config) OptionResolver.get(mRequest, ImageOptions.BITMAP_CONFIG));
        if (!configAllowed || !hardwareAllowed)
            mConfig = Bitmap.Config.ARGB_8888;
        // RGB565 stays allowed only when requested, with no transformations, and with a final
        // config other than ALPHA_8.
        boolean mRemote = optionValue && ((List) OptionResolver.get(mRequest, imageload.SvgSizeOption.TRANSFORMATIONS)).isEmpty() && mConfig != Bitmap.Config.ALPHA_8;
        // Default extras and request extras are merged, then copied into a mutable map so the two
        // adjustments below can be written in.
        Map _map = collect.MapBuilder.merge(mRequest.defaults.extras.values, mRequest.extras.values);
        Map builder = collect.MapBuilder.toMutable(_map);
        // Only options whose final value differs from the resolved one are written. A null config
        // removes the entry instead of storing null.
        if (mConfig != ((Bitmap.Config) OptionResolver.get(mRequest, ImageOptions.BITMAP_CONFIG))) {
            if (mConfig != null) {
                builder.put(ImageOptions.BITMAP_CONFIG, mConfig);
            } else {
                builder.remove(ImageOptions.BITMAP_CONFIG);
            }
        }
        if (mRemote != ((Boolean) OptionResolver.get(mRequest, ImageOptions.ALLOW_RGB565)).booleanValue()) {
            builder.put(ImageOptions.ALLOW_RGB565, mRemote);
        }
        imaging.OptionSet mParameters = new imaging.OptionSet(Maps.copyOf(builder));

        // The remaining request fields pass through unchanged; only the option map is rebuilt.
        imageload.CachePolicy mPlaceholderRes = mRequest.diskCachePolicy;
        imageload.CachePolicy mPlaceholderDrawable = mRequest.networkCachePolicy;
        sizing.AspectMode mScale = mRequest.scale;
        sizing.Precision mPrecision = mRequest.precision;
        String mDiskCachePolicy = mRequest.diskCacheKey;
        files.FileSystemRoot mTags = mRequest.fileSystem;

        imageload.CachePolicy mErrorRes = mRequest.memoryCachePolicy;
        return new imageload.SvgRenderOptions(mContext, mDstSize, mScale, mPrecision, mDiskCachePolicy, mTags, mErrorRes, mPlaceholderRes, mPlaceholderDrawable, mParameters);
    }

    public void setConsent(ConsentType t, ConsentSource status) {
        EnumMap<ConsentType, ConsentSource> map = (EnumMap<ConsentType, ConsentSource>) value;
        map.put(t, status);
    }

    /**
     * Maps -30 to TCF, -10 to MANIFEST, both 0 and -20 to API, and 30 to INITIALIZATION. Any other
     * code, such as 10, stores UNSET.
     */
    public void setConsentFromCode(ConsentType type, int consentCode) {
        ConsentSource status = ConsentSource.UNSET;
        switch (consentCode) {
            case -30:
                status = ConsentSource.TCF;
                break;
            case -10:
                status = ConsentSource.MANIFEST;
                break;
            case 0:
            case -20:
                status = ConsentSource.API;
                break;
            case 30:
                status = ConsentSource.INITIALIZATION;
                break;
        }
        (((EnumMap<ConsentType, ConsentSource>) value)).put(type, status);
    }

    public void putCacheControl(String cacheControl) {
        LinkedHashMap map = (LinkedHashMap) this.value;
        // Locale.ROOT keeps the lower-casing independent of the device locale.
        String lowerCase = "Cache-Control".toLowerCase(Locale.ROOT);
        kotlin.collections.internal.Intrinsics.checkNotNullValue(lowerCase, "toLowerCase(...)");
        List inputs = collect.Lists.mutableOf(new String[]{cacheControl});
        // Replaces any earlier Cache-Control values with a one-element mutable list holding the
        // new value.
        map.put(lowerCase, inputs);
    }

    public void removeChildAt(int position) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // A missing child is skipped; removeViewAt is still called for the position.
        View childAt = recyclerView.getChildAt(position);
        if (childAt != null) {
            // An existing child is passed to p and has its animation cleared before the view is
            // removed.
            recyclerView.p(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(position);
    }
}
