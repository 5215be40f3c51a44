package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * System information of the Tangerine SDK (the SDK's own class is not in the first commit): the
 * address of the Tangerine server, a setting that the app or the run gives (never a fixed host),
 * and the SDK version written into the beacon logs.
 */
public class TGRSystemInfo {

    private static volatile String url = "";

    private TGRSystemInfo() {
    }

    /**
     * The base address of the Tangerine server, without a trailing slash; empty until it is set.
     */
    public static String getURL() {
        return url;
    }

    public static void setURL(String serverUrl) {
        String value = serverUrl == null ? "" : serverUrl.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        url = value;
    }

    /**
     * The version of the SDK build. The build holds no version record of the SDK, so this is the
     * empty string, as the SDK's own callers treat an unknown version.
     */
    public static String getTangerineSDKVer() {
        return "";
    }

    /**
     * The current time in UTC as "yyyy-MM-dd HH:mm:ss", the form the server's timestamps and the
     * SDK's date checks use.
     */
    public static String getNowTimesatmpUTC() {
        return utc("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The current time in UTC with milliseconds, as the logs send it.
     */
    public static String getNowTimeSatmpWithMillisecondUTC() {
        return utc("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    /**
     * A time in milliseconds since the epoch, in the logs' UTC form with milliseconds.
     */
    public static String changeLongTimestampToString(long timestamp) {
        return utc("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(timestamp));
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * The app state written into the logs: whether the app runs in the foreground.
     */
    public static String getAppState(boolean isForeground) {
        return isForeground ? "FOREGROUND" : "BACKGROUND";
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
