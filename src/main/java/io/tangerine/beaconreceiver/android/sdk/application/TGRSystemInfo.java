package io.tangerine.beaconreceiver.android.sdk.application;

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
}
