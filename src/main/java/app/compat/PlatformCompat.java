/*
 * Gathers many small interface implementations and static helpers in one class. Most instance
 * methods return constants, delegate to the platform media codec list or a logger, or return
 * `this`. The `variant` field picks which flag `getValue` reads. The static timeout methods share
 * a sorted queue kept in `TimeoutNode`'s static `head`, `lock` and `condition`: `scheduleTimeout`
 * inserts nodes and wakes the watchdog, and `takeNextTimeout` removes expired ones. The font
 * helpers build a `FontFamily` from content URIs, pick the closest style within it, and
 * `createTypeface` chains them into a typeface with custom fallbacks.
 */
package app.compat;

import analytics.TagManagerUtil;

import http.HttpResponse;
import http.HttpResponseBuilder;

import dependency.RequiredDependency;

import lang.NullChecks;

import media.CodecListSource;

import factory.InstanceFactory;

import timeout.TimeoutNode;
import timeout.WatchdogThread;

import fonts.FontFileInfo;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.ParcelFileDescriptor;

import supplier.ValueSupplier;

import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.gson.internal.ObjectConstructor;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import config.ConfigBuilder;

import container.ComponentLookup;

import context.ContextKey;

import function.ObjectFunction;

import logging.WarningLogger;

import registrar.RegisteredComponent;

import tasks.FailureListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks;

public final class PlatformCompat implements TypeCheckingProcedureCallbacks, ValueSupplier, ObjectFunction, WarningLogger, FailureListener, CodecListSource, InstanceFactory, ConfigBuilder, ContextKey, ObjectConstructor {
    /**
     * Chooses the branch taken by `getValue`; the no-argument constructor sets it to 24, which
     * falls into the default branch.
     */
    public final int variant;

    public PlatformCompat(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final Object apply(Object obj) {
        // Identity mapping: returns the same reference it receives, so null maps to null.
        return obj;
    }

    @Override
    public final boolean assertEqualTypeConstructors(TypeConstructor a, TypeConstructor b) {
        // Codes 3 and 4 make `$$$reportNull$$$0` throw an `IllegalArgumentException` naming
        // parameter "a" or "b" of `assertEqualTypeConstructors`, so a null argument never reaches
        // the `equals` call.
        if (a == null) {
            $$$reportNull$$$0(3);
        }
        if (b == null) {
            $$$reportNull$$$0(4);
        }
        return a.equals(b);
    }

    @Override
    public final Object getValue() {
        // Each case calls `get()` on one holder before reading a value with `a()` and casting it
        // to the type that case returns. Integer cases narrow a `Long` by truncation, so a stored
        // 4294967297 comes back as 1.
        switch (this.variant) {
            case 11:
                i3_2.Y.get();
                return (Boolean) k3_2.c.a();
            case 12:
                K2_2.Y.get();
                return (Long) M2_2.I.a();
            case 13:
                K2_2.Y.get();
                return (Long) M2_2.s.a();
            case 14:
                K2_2.Y.get();
                return Integer.valueOf((int) ((Long) M2_2.k.a()).longValue());
            case 15:
                L3_2.Y.get();
                return Integer.valueOf((int) ((Long) N3_2.d.a()).longValue());
            case 16:
                K2_2.Y.get();
                return (Long) M2_2.G.a();
            case 17:
                K2_2.Y.get();
                return (String) M2_2.D.a();
            case 18:
                n3_2.Y.get();
                return (Boolean) p3_2.b.a();
            case 19:
                Q2_2.Y.get();
                return Integer.valueOf((int) ((Long) S2.a.a()).longValue());
            case 20:
                K2_2.Y.get();
                return (String) M2_2.z.a();
            case 21:
                K2_2.Y.get();
                return Integer.valueOf((int) ((Long) M2_2.R.a()).longValue());
            case 22:
                R3_2.Y.get();
                return (Boolean) T3_2.h.a();
            // Covers 23, the 24 set by the no-argument constructor, and any other value not listed
            // above.
            default:
                u3_2.Y.get();
                return (Boolean) w3_2.a.a();
        }
    }

    @Override
    public final int getCodecCount() {
        // Delegates to the platform codec list; valid indexes for `getCodecInfoAt` run from 0 to
        // this count minus one.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final void error(String message) {
        TagManagerUtil.logError(message);
    }

    @Override
    public final int getVersion() {
        // Always reports version 3, whatever the variant.
        return 3;
    }

    @Override
    public final boolean isOptional() {
        return false;
    }

    @Override
    public final boolean isSecurePlaybackSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The match is exact and case-sensitive, and it ignores the capabilities.
        // "secure-playback" with "video/avc" gives true; "secure-playback" with "video/hevc" gives
        // false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public final boolean shouldDraw(Canvas canvas) {
        return true;
    }

    @Override
    public final void warn(String str) {
        TagManagerUtil.logWarning(str);
    }

    @Override
    public final Object createComponent(ComponentLookup lookup) {
        Class<RequiredDependency> cls = RequiredDependency.class;
        // The dependency is requested from the lookup first, then a new `RegisteredComponent` is
        // built with argument 0 on every call.
        RequiredDependency dependency = (RequiredDependency) lookup.get(cls);
        return new RegisteredComponent(0);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Logs the exception under the tag "OptionalModuleUtils" and does not rethrow it.
        LogInstrumentation.e("OptionalModuleUtils", "Failed to check feature availability", exception);
    }

    @Override
    public final ConfigBuilder setFallback(boolean z10) {
        // Ignores the flag and returns the same builder, so chained calls keep working without
        // changing state.
        return this;
    }

    @Override
    public final ConfigBuilder setLenient(boolean z10) {
        return this;
    }

    public static void $$$reportNull$$$0(int i) {
        // Maps the code to a parameter name: 1 and 4 give "b", 2 and 7 "typeCheckingProcedure", 5
        // and 10 "subtype", 6 and 11 "supertype", 8 "type", 9 "typeProjection", and any other code
        // gives "a".
        String str = (i == 1 || i == 4) ? "b" : (i == 2 || i == 7) ? "typeCheckingProcedure" : (i == 5 || i == 10) ? "subtype" : (i == 6 || i == 11) ? "supertype" : i != 8 ? i != 9 ? "a" : "typeProjection" : "type";
        Object[] objArr = new Object[3];
        objArr[0] = str;
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // Picks the method name for the message, so code 3 yields "Argument for @NotNull parameter
        // 'a' of …TypeCheckerProcedureCallbacksImpl.assertEqualTypeConstructors must not be null".
        if (i == 3 || i == 4) {
            objArr[2] = "assertEqualTypeConstructors";
        } else if (i == 5 || i == 6 || i == 7) {
            objArr[2] = "assertSubtype";
        } else if (i == 8 || i == 9) {
            objArr[2] = "capture";
        } else if (i != 10 && i != 11) {
            objArr[2] = "assertEqualTypes";
        } else {
            objArr[2] = "noCorrespondingSupertype";
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    @Override
    public final boolean isHardwareAccelerated(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Object construct() {
        // Returns a new, empty sorted concurrent map on every call, so callers never share one
        // instance.
        return new ConcurrentSkipListMap();
    }

    public PlatformCompat() {
        // The `variant` value of 24 is not listed in `getValue`, so it takes the default branch.
        this.variant = 24;
        new ConcurrentHashMap();
    }

    // Inserts the node into the watchdog queue, which is kept sorted by remaining time.
    public static final void scheduleTimeout(TimeoutNode timeoutNode, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock reentrantLock = TimeoutNode.lock;
        // All reads and writes of the shared queue happen under this lock, the same one
        // `takeNextTimeout` expects its caller to hold.
        reentrantLock.lock();
        try {
        // The sentinel head and the daemon watchdog thread are created together on first use.
        // Being a daemon, the thread does not keep the JVM alive.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline, the earlier one wins. At now = 1000, a timeout of
        // 500 and a deadline at 1300 give `min(500, 300) + 1000 = 1300`.
        if (timeoutNanos != 0 && hasDeadline) {
            timeoutNode.timeoutAt = Math.min(timeoutNanos, timeoutNode.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            timeoutNode.timeoutAt = timeoutNanos + nanoTime;
        } else if (hasDeadline) {
            timeoutNode.timeoutAt = timeoutNode.deadlineNanoTime();
        } else {
            // Callers must supply a nonzero timeout, a deadline, or both; otherwise there is
            // nothing to schedule.
            throw new AssertionError();
        }
        long remainingNanos = timeoutNode.timeoutAt - nanoTime;
        TimeoutNode previous = TimeoutNode.head;
        NullChecks.checkNotNull(previous);
        while (true) {
            TimeoutNode next = previous.next;
            // The `>=` walks past nodes due at the same time, so equal timeouts stay in insertion
            // order. Comparing remaining times against one shared `nanoTime` keeps ordering
            // correct even if `nanoTime` values wrap.
            if (next != null && remainingNanos >= next.timeoutAt - nanoTime) {
                NullChecks.checkNotNull(next);
                previous = next;
            } else {
                timeoutNode.next = next;
                previous.next = timeoutNode;
                // Signals only when the node became first in line, because only then can the
                // watchdog's current wait be too long.
                if (previous == TimeoutNode.head) {
                    TimeoutNode.condition.signal();
                    return;
                }
                return;
            }
        }
        } finally {
            reentrantLock.unlock();
        }
    }

    // Rebuilds a response that has a body with the body removed.
    public static final HttpResponse instrumentResponseBody(HttpResponse response) {
        // A null response, or one without a body, is returned as the same instance.
        if (response != null && response.body != null) {
            HttpResponseBuilder builder = new HttpResponseBuilder(response);
            HttpResponse stripped = OkHttp3Instrumentation.body(builder, null).build();
            return stripped;
        }
        return response;
    }

    // Removes and returns the next expired node, or returns null after waiting.
    public static final TimeoutNode takeNextTimeout() throws InterruptedException {
        // Requires the caller to hold `TimeoutNode.lock`, since `Condition.await` needs its lock,
        // and assumes `scheduleTimeout` has already created `head`.
        TimeoutNode head = TimeoutNode.head;
        NullChecks.checkNotNull(head);
        TimeoutNode first = head.next;
        if (first == null) {
            long nanoTime = System.nanoTime();
            // With an empty queue, waits up to the idle period for a node to be scheduled.
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            TimeoutNode headAfterWait = TimeoutNode.head;
            NullChecks.checkNotNull(headAfterWait);
            // A null result means "check again". Returning the head itself tells the caller the
            // queue stayed empty for the whole idle period.
            if (headAfterWait.next != null || System.nanoTime() - nanoTime < TimeoutNode.idleTimeoutNanos) {
                return null;
            }
            return TimeoutNode.head;
        }
        long nanoTime2 = System.nanoTime();
        long waitNanos = first.timeoutAt - nanoTime2;
        // Unlinks the expired first node and marks it state 2 before handing it to the caller.
        if (waitNanos <= 0) {
            TimeoutNode currentHead = TimeoutNode.head;
            NullChecks.checkNotNull(currentHead);
            currentHead.next = first.next;
            first.next = null;
            first.state = 2;
            return first;
        }
        // The first node is not yet due, so this sleeps until its time or until a signal, then
        // returns null so the caller re-checks.
        TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
        return null;
    }

    public static Font findBestFont(FontFamily family, int style) {
        // Bit 1 of the style requests bold and bit 2 requests italic. For example, 3 asks for
        // weight 700 with italic slant.
        boolean isBold = (style & 1) != 0;
        boolean isItalic = (style & 2) != 0;
        FontStyle requestedStyle = new FontStyle(isBold ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, isItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        // Assumes the family has at least one font; the first font is the starting best match.
        Font bestFont = family.getFont(0);
        int bestStyleDistance = styleDistance(requestedStyle, bestFont.getStyle());
        int size = family.getSize();
        for (int i = 1; i < size; i++) {
            Font candidateFont = family.getFont(i);
            int candidateStyleDistance = styleDistance(requestedStyle, candidateFont.getStyle());
            // Strictly smaller distances replace the current best, so among equally close fonts
            // the earliest one wins.
            if (candidateStyleDistance < bestStyleDistance) {
                bestFont = candidateFont;
                bestStyleDistance = candidateStyleDistance;
            }
        }
        return bestFont;
    }

    public static FontFamily buildFontFamily(FontFileInfo[] variations, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        // A `FontFamily.Builder` can only be made from a first font, so `builder` stays null until
        // one font loads and later fonts are added to it.
        for (FontFileInfo variation : variations) {
            ParcelFileDescriptor descriptor = null;
            try {
                descriptor = contentResolver.openFileDescriptor(variation.uri, "r", null);
                if (descriptor != null) {
                    try {
                        Font font = new Font.Builder(descriptor).setWeight(variation.weight).setSlant(variation.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(variation.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable th) {
                        // Closes the descriptor when building a font fails, keeping any close
                        // error as a suppressed exception on the original one.
                        try {
                            descriptor.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                }
                // After a successful build, the descriptor is closed here as well, so it is closed
                // on both paths.
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException e) {
                // Fonts that can't be opened or read are skipped.
            }
        }
        // Returns null when every variation failed to open or none was given.
        if (builder == null) {
            return null;
        }
        FontFamily family = builder.build();
        return family;
    }

    // Weight difference in hundreds, plus 2 when the slant differs.
    public static int styleDistance(FontStyle requestedStyle, FontStyle style) {
        int i = 0;
        if (requestedStyle.getSlant() != style.getSlant()) {
            i = 2;
        }
        // Integer division drops remainders: requested 700 italic against a 400 upright font gives
        // 2 + 300/100 = 5, while 450 against 400 gives 0.
        return i + (Math.abs(requestedStyle.getWeight() - style.getWeight()) / 100);
    }

    // Returns false for hop-by-hop headers.
    public static boolean isEndToEndHeader(String name) {
        // Comparison ignores case, so "transfer-encoding" and "te" also return false, while
        // "Content-Type" returns true.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    public Typeface createTypeface(Context context, List<FontFileInfo[]> families, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // An empty list makes `get(0)` throw; the catch below turns that, or any other
            // failure, into a null result.
            FontFamily primaryFamily = buildFontFamily(families.get(0), contentResolver);
            if (primaryFamily == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(primaryFamily);
            // Fallback families are added in list order, and entries whose fonts all fail to load
            // are skipped.
            for (int i = 1; i < families.size(); i++) {
                FontFamily fallbackFamily = buildFontFamily(families.get(i), contentResolver);
                if (fallbackFamily != null) {
                    fallbackBuilder.addCustomFallback(fallbackFamily);
                }
            }
            // The typeface takes the style of the primary family's font closest to the requested
            // bold and italic bits.
            return fallbackBuilder.setStyle(findBestFont(primaryFamily, style).getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
