package io.tangerine.beaconreceiver.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The SDK's hold on the host app: the application context it was given and what the logs and
 * requests read from the app (the app user id kept in the SDK's preferences, the app version).
 */
public class App {

    private static final App instance = new App();

    private Context context;

    /** The access token of the last authentication and its lifetime, for the SDK's own calls. */
    private String apiAccessToken;
    private int apiAccessTokenTTL;

    /** Beacons heard since the last authentication, latest sighting per beacon id. */
    private final java.util.Map<Long, io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent> beaconDataForNearbyBeaconAPI = new java.util.concurrent.ConcurrentHashMap<>();

    private App() {
    }

    public static App call() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public void setApiAccessToken(String apiAccessToken) {
        this.apiAccessToken = apiAccessToken;
    }

    public String getApiAccessToken() {
        return apiAccessToken;
    }

    public void setAPIAccessTokenTTL(int apiAccessTokenTTL) {
        this.apiAccessTokenTTL = apiAccessTokenTTL;
    }

    public int getAPIAccessTokenTTL() {
        return apiAccessTokenTTL;
    }

    public void putBeaconDataForNearbyBeaconAPI(io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent event) {
        beaconDataForNearbyBeaconAPI.put(event.getBeaconId(), event);
    }

    public java.util.Collection<io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent> getBeaconDataForNearbyBeaconAPI() {
        return beaconDataForNearbyBeaconAPI.values();
    }

    public void clearBeaconDataForNearbyBeaconAPI() {
        beaconDataForNearbyBeaconAPI.clear();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static Context getAppContext() {
        return instance.context;
    }

    /**
     * The app user id the app set on the SDK; empty when none was set.
     */
    public static String appUserID() {
        return getAppContext().getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE)
                .getString("appUserID", "");
    }

    /**
     * The host app's version name; empty when the package cannot be read.
     */
    public static String getAppVer() {
        Context context = getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
