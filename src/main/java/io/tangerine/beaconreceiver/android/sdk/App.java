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

    private App() {
    }

    public static App call() {
        return instance;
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
