/*
 * Each test starts its own local server on the example data, points TGRSystemInfo at it, fakes an
 * active Wi-Fi network and builds a BeaconReceiverController with a listener that records errors
 * and handed-over parameters. The AuthApp and action-detail handlers build their answers from
 * static fields on every request, so a test changes those fields before the calls that need them
 * and restores the defaults in finally. Tests call startScanning and onTakeAction directly, then
 * check the recorded errors and notifications, count POSTs to SetLogBeacon, or read the
 * notifications Robolectric's NotificationManager holds.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.Gson;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconIdentity;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import li.yapp.sdk.run.BeaconSdkBuild;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The controller's rules for a scan start and for an action the service hands it (against the
 * stand-in server on the example data): what stops a scan from starting, what an incomplete event
 * reports, when an action notifies the app (only for an active event; with the server's
 * "execute on change" off, only once per execution interval unless the action may repeat), and
 * that the action log goes out either way.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconReceiverControllerRulesTest {

    /**
     * The beacon UUID of every test event; event() pairs it with major 1 and the minor it is
     * given.
     */
    private static final UUID STORE = UUID.fromString("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6");

    /** executeAreaInActionOnChange the server's init parameters carry in a test. */
    private static volatile String executeOnChange = "ON";

    /** The action's type and the window it asks for, as the server's action detail gives them. */
    private static volatile String actionType = "ActionParam";
    /**
     * Volatile so a write on the test thread is seen by a handler that may run on one of the
     * server's threads.
     */
    private static volatile String windowType = "NONE";
    /**
     * Becomes the notification's ID and the "tgr_notify" extra of the intent a tap fires.
     */
    private static volatile String notifyId = "101";

    private Application app;
    private StandInServer server;
    /**
     * JUnit builds a new test instance per test, so each test starts with empty error and
     * notification lists.
     */
    private final RecordingListener listener = new RecordingListener();
    private BeaconReceiverController controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server per test, so recorded requests never carry over from another test.
        server = StandInServer.start(new File("data/example"), 0);
        // A static setting; it is set before the controller is built so that every SDK call goes
        // to this server.
        TGRSystemInfo.setURL(server.baseUrl() + "/tangerine");
        // the device is on Wi-Fi (its active network has the type and name a device reports)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The name is set by reflection because newInstance takes no type-name argument.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        server.on("GET", "/tangerine/2/AppSDK/AuthApp", (method, uri, body, dir) -> {
            // Reads the example AuthApp.json from the data directory and rewrites two fields by
            // exact text match. If the file's spacing changed, replace would match nothing and the
            // example values would be served unchanged.
            String json = new String(java.nio.file.Files.readAllBytes(new File(dir, "tangerine/2/AppSDK/AuthApp.json").toPath()), "UTF-8");
            return StandInServer.Response.json(200, json
                    .replace("\"executeAreaInActionOnChange\": \"ON\"", "\"executeAreaInActionOnChange\": \"" + executeOnChange + "\"")
                    .replace("\"actionExecutionInterval\": \"0\"", "\"actionExecutionInterval\": \"3600\""));
        });
        // the action hands its parameters to the app (no window of the SDK's own)
        server.on("GET", "/tangerine/2/AppSDK/GetActionDetailsApp", (method, uri, body, dir) -> StandInServer.Response.json(200,
                "{\"status\":\"200\",\"statusMessage\":\"OK\",\"actionDetails\":[{\"actionId\":101,\"ljActionID\":-1,"
                        + "\"actionType\":\"" + actionType + "\",\"notificationWindowType\":\"" + windowType + "\",\"triggerTiming\":\"AREA_IN\","
                        + "\"triggerDistance\":\"IMMEDIATE\",\"displayTitle\":\"Welcome\",\"displayText\":\"Coffee\",\"notifyId\":\"" + notifyId + "\"}]}"));
        controller = new BeaconReceiverController(app, listener);
        // Runs whatever the constructor posted to the main looper before any test step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Released before the server stops.
        controller.release();
        server.stop();
    }

    @Test
    public void aScanStartsOnlyWithLocationPermissionAndBluetooth() throws Exception {
        assertFalse(controller.startScanning());
        // With no permission granted, the check fails at once with the first error.
        assertEquals("NetworkAuth: Location permission is not granted", listener.errors.get(0));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(controller.startScanning());
        // Permission alone is not enough: with Bluetooth off the second error follows and scanning
        // stays off.
        assertEquals("NetworkAuth: Bluetooth is not available.", listener.errors.get(1));
        assertFalse(BeaconSdkBuild.isScanning());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(controller.startScanning());
        // startScanning returns true before scanning is on, so the flag is polled.
        awaitScanning();
    }

    @Test
    public void anIncompleteEventIsReportedAndTakesNoAction() throws Exception {
        startScanning();
        int logs = logRequests();
        controller.onTakeAction(null, action("on"), true);
        controller.onTakeAction(event(2), null, true);
        // Only the last two errors are checked, so errors reported earlier in the test do not
        // matter.
        assertEquals(List.of("Beacon: Event type is empty.", "Beacon: Action is empty."), listener.errors.subList(listener.errors.size() - 2, listener.errors.size()));
        // A rejected event sends no action log.
        assertEquals(logs, logRequests());
        assertTrue(listener.notified.isEmpty());
    }

    @Test
    public void onlyAnActiveEventNotifiesTheAppWhileTheActionLogGoesOutForBoth() throws Exception {
        startScanning();
        int logs = logRequests();
        // Inactive event (false): one action log, no notification.
        controller.onTakeAction(event(2), action("off"), false);
        awaitLogRequests(logs + 1);
        assertTrue(listener.notified.isEmpty());

        // the server asks for range logs too ("RANGE"): an active event sends its beacon log and the action log
        controller.onTakeAction(event(2), action("off"), true);
        // One log from the inactive call plus two here: the beacon's range log and the action log.
        awaitLogRequests(logs + 3);
        assertEquals(1, listener.notified.size());
        HashMap<String, Object> params = listener.notified.get(0);
        // The map's title comes from the action's name, not the detail's displayTitle; beaconID
        // arrives as the string "65538".
        assertEquals("Welcome coffee", params.get("title"));
        assertEquals("Example Store Shibuya", params.get("siteName"));
        assertEquals("65538", params.get("beaconID"));
    }

    @Test
    public void withExecuteOnChangeOffAnActionRunsOncePerIntervalUnlessItMayRepeat() throws Exception {
        // Set before the scan starts so the authentication answer the test relies on carries OFF;
        // finally puts back ON for the tests after it.
        executeOnChange = "OFF";
        try {
            startScanning();
            controller.onTakeAction(event(2), action("off"), true);
            assertEquals(1, listener.notified.size());
            // the same beacon and action again within the interval
            controller.onTakeAction(event(2), action("off"), true);
            // Same minor 2 and same action within the interval: no second notification.
            assertEquals(1, listener.notified.size());
            // another beacon counts on its own
            controller.onTakeAction(event(3), action("off"), true);
            // Minor 3 is another beacon, so its interval is counted on its own.
            assertEquals(2, listener.notified.size());
            // an action that may repeat ("on") runs every time
            controller.onTakeAction(event(2), action("on"), true);
            // gwSet "on" bypasses the interval.
            assertEquals(3, listener.notified.size());
        } finally {
            executeOnChange = "ON";
        }
    }

    @Test
    public void anActionWhileTheAppIsInTheBackgroundEndsInASystemNotification() throws Exception {
        actionType = "URLScheme";
        // A URL-scheme action with a banner window, restored in finally with the other two fields.
        windowType = "BannerStandard";
        try {
            // the app set the SDK up with notifications on, then went to the background
            controller.initialize(1, 2, 3, true, true);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                    app.getPackageName(), android.os.Process.myPid(), null);
            // IMPORTANCE_CACHED puts the app's only listed process in the background.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
            startScanning();

            controller.onTakeAction(event(2), action("on"), true);

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification's ID is the notifyId from the action detail, here 101.
            Notification notification = shadowOf(manager).getNotification(101);
            assertEquals("Welcome", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // Title and text come from the detail's displayTitle and displayText.
            assertEquals("Coffee", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // a tap opens the SDK's notification screen with the notification's id
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
            // Extra default 0 makes a missing extra fail the check.
            assertEquals(101, tap.getIntExtra("tgr_notify", 0));

            // a second notification leaves the first one's tap as it was
            notifyId = "102";
            controller.onTakeAction(event(2), action("on"), true);
            assertEquals(102, shadowOf(shadowOf(manager).getNotification(102).contentIntent).getSavedIntent().getIntExtra("tgr_notify", 0));
            // Had posting the second notification replaced the first's saved intent extras, the
            // first would now read 102.
            assertEquals(101, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("tgr_notify", 0));
        } finally {
            actionType = "ActionParam";
            windowType = "NONE";
            notifyId = "101";
        }
    }

    private void startScanning() throws Exception {
        // Grants permission and turns Bluetooth on so that the start succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(controller.startScanning());
        awaitScanning();
    }

    private void awaitScanning() throws InterruptedException {
        // Polls up to 100 times 100 ms, about 10 s; a timeout fails with the errors heard so far.
        for (int i = 0; i < 100 && !BeaconSdkBuild.isScanning(); i++) {
            Thread.sleep(100);
        }
        assertTrue(listener.errors.toString(), BeaconSdkBuild.isScanning());
    }

    private int logRequests() {
        // Counts exact request lines, so only POSTs to that path with no query string count.
        return (int) server.requests().stream().filter("POST /tangerine/2/AppSDK/SetLogBeacon"::equals).count();
    }

    private void awaitLogRequests(int count) throws InterruptedException {
        // Waits up to 50 times 100 ms, then demands equality, so extra logs fail as well.
        for (int i = 0; i < 50 && logRequests() < count; i++) {
            Thread.sleep(100);
        }
        assertEquals(count, logRequests());
    }

    private static BeaconAreaEvent event(int minor) {
        // Proximity goes from NONE to IMMEDIATE at RSSI -55; only the minor varies between events.
        return new BeaconAreaEvent(new BeaconIdentity(STORE, 1, minor), BeaconProximity.NONE, BeaconProximity.IMMEDIATE, -55, System.currentTimeMillis());
    }

    private static BeaconAction action(String gwSet) {
        // Built through Gson from JSON to set the action's fields; gwSet decides whether the
        // action may repeat within the interval.
        return new Gson().fromJson("{\"actionID\":101,\"name\":\"Welcome coffee\",\"gwSet\":\"" + gwSet + "\","
                + "\"beacon\":{\"beaconID\":65538,\"siteName\":\"Example Store Shibuya\",\"siteGPS\":\"35.6580:139.7016\",\"siteId\":\"7\",\"floorId\":\"1\"}}", BeaconAction.class);
    }

    /** The app's side of the SDK: the errors it hears and the actions handed to it. */
    private static final class RecordingListener implements BeaconReceiverListener {
        /**
         * Copy-on-write lists, since callbacks may come from SDK threads while the test thread
         * reads.
         */
        final List<String> errors = new CopyOnWriteArrayList<>();
        final List<HashMap<String, Object>> notified = new CopyOnWriteArrayList<>();

        @Override public void onEnterAction(HashMap<String, Object> map, int rssi) { }
        @Override public void onExitAction(HashMap<String, Object> map, int rssi) { }
        @Override public void receiveNotificationParam(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map) {
            // Only the parameter map is kept; the tests check its entries.
            notified.add(map);
        }
        @Override public void tappedNotificationWithParam(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map) { }
        @Override public void onError(ErrorType errorType, String message) {
            // "Type: message" is the form the tests compare, e.g. "NetworkAuth: Bluetooth is not
            // available."
            errors.add(errorType + ": " + message);
        }
        @Override public void getURLSchemeinWebview(BeaconAreaEvent event, BeaconActionDetail detail, BeaconAction action, HashMap<String, Object> map, String url) { }
    }
}
