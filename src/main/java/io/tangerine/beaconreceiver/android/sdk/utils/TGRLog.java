package io.tangerine.beaconreceiver.android.sdk.utils;

import android.util.Log;

/**
 * Logging of the SDK. Messages are written only while debug mode is on; it is off until the app
 * turns it on.
 */
public final class TGRLog {

    private static volatile boolean debugMode = false;

    private TGRLog() {
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void d(String tag, String message) {
        if (debugMode) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (debugMode) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        if (debugMode) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (debugMode) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    public static void printStackTrace(Throwable throwable) {
        if (debugMode && throwable != null) {
            Log.e("TGRLog", Log.getStackTraceString(throwable));
        }
    }
}
