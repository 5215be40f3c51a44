package li.yapp.tangerine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import li.yapp.sdk.R;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.WorkManagerReset;
import li.yapp.stub.beacon.BeaconScannerStandIn;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The beacon SDK from the app's start, on the example data, in a build that sets the SDK's ids
 * (ylt_cmp, ylt_property, ylt_beacon): the main screen starts the module, which sets the beacon
 * receiver up and starts scanning; a store beacon heard by the scanner's stand-in goes through the
 * controller to the SDK's server (its action list, the action's detail, the beacon and action logs)
 * and ends in the alert the SDK builds from the action's title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class TangerineBeaconTest {

    private static final UUID STORE_BEACON = UUID.fromString("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6");

    @Test
    public void aStoreBeaconInRangeShowsTheStoresOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            TGRSystemInfo.setURL(server.baseUrl() + "/tangerine");
            // The user allowed location and Bluetooth before; Bluetooth is on.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            onWifi(app);
            buildWithBeaconIds(app);

            AppSession session = new AppSession(app, new File("target/test-app"));
            session.launch();
            for (int i = 0; i < 100 && !BeaconScannerStandIn.isScanning(); i++) {
                session.waitFor(100);
            }
            assertTrue("the SDK did not start scanning; requests: " + server.requests(), BeaconScannerStandIn.isScanning());
            assertTrue(server.requests().toString(), has(server.requests(), r -> r.startsWith("GET /tangerine/2/AppSDK/AuthApp?developerID=2&appID=1&serviceID=3")));

            assertTrue(BeaconScannerStandIn.sight(STORE_BEACON, 1, 2, -55));
            AlertDialog alert = null;
            // The beacon log is sent on the SDK's own thread, after or before the alert shows.
            for (int i = 0; i < 300 && (alert == null || !has(server.requests(), r -> r.equals("POST /tangerine/2/AppSDK/SetLogBeacon"))); i++) {
                session.waitFor(100);
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                if (latest != null && latest.isShowing()) alert = latest;
            }
            List<String> requests = server.requests();
            assertTrue(requests.toString(), has(requests, r -> r.startsWith("GET /tangerine/2/AppSDK/GetActionListForStoreAppSecure?accessToken=tgr-example-token&uuid=" + STORE_BEACON + "&major=1&minor=2")));
            assertTrue(requests.toString(), has(requests, r -> r.startsWith("GET /tangerine/2/AppSDK/GetActionDetailsApp?accessToken=tgr-example-token") && r.contains("actionID=101") && r.contains("beaconID=65538")));
            assertTrue(requests.toString(), has(requests, r -> r.equals("POST /tangerine/2/AppSDK/SetLogBeacon")));

            assertNotNull("no alert; requests: " + requests, alert);
            assertEquals("Welcome to Example Store", String.valueOf(shadowOf(alert).getTitle()));
            assertEquals("Show this message at the counter for a free coffee.", String.valueOf(shadowOf(alert).getMessage()));
        } finally {
            server.stop();
            WorkManagerReset.endProcess();
        }
    }

    /**
     * The device is on Wi-Fi: its active network has the type and name a device reports (the
     * SDK's logs tell Wi-Fi from mobile by the name).
     */
    private static void onWifi(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    private static boolean has(List<String> requests, Predicate<String> test) {
        return requests.stream().anyMatch(test);
    }

    /**
     * The app as built with the SDK's ids (this build leaves them empty, which keeps the SDK off):
     * each activity reads campaign 1, property 2, beacon 3.
     */
    private static void buildWithBeaconIds(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                Resources real = activity.getBaseContext().getResources();
                @SuppressWarnings("deprecation")
                Resources withIds = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        if (id == R.string.ylt_cmp) return "1";
                        if (id == R.string.ylt_property) return "2";
                        if (id == R.string.ylt_beacon) return "3";
                        return super.getString(id);
                    }
                };
                ReflectionHelpers.setField(activity.getBaseContext(), "mResources", withIds);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
