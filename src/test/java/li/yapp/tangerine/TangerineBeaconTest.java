package li.yapp.tangerine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.webkit.WebView;

import io.tangerine.beaconreceiver.android.sdk.application.BeaconReceiver;
import io.tangerine.beaconreceiver.android.sdk.application.BeaconReceiverController;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import li.yapp.sdk.R;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.BeaconSdkBuild;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The beacon SDK from the app's start, on the example data, in a build that sets the SDK's ids
 * (ylt_cmp, ylt_property, ylt_beacon): the main screen starts the module, which sets the beacon
 * receiver up and starts scanning; a store beacon heard by the device's Bluetooth LE scanner goes
 * through the controller to the SDK's server (its action list, the action's detail, the beacon and
 * action logs) and ends in the alert the SDK builds from the action's title and text. After the
 * user refused a permission once, the start explains what the beacons need (a snackbar on the main
 * screen). The SDK's web banner hands the SDK's ids to the pages of its own host only.
 */
@RunWith(RobolectricTestRunner.class)
public class TangerineBeaconTest {
    @Rule
    public final AppRule run = new AppRule();

    private static final UUID STORE_BEACON = UUID.fromString("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6");

    @Test
    public void aStoreBeaconInRangeShowsTheStoresOffer() throws Exception {
        Application app = run.application();
        StandInServer server = run.server();
        // The user allowed notifications, location and Bluetooth before.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The app as built with the SDK's ids (campaign 1, property 2, beacon 3; this build leaves them empty), Bluetooth on, on Wi-Fi.
        BeaconSdkBuild.install(app, "1,2,3", server.baseUrl());

        AppSession session = run.launch();
        run.await(BeaconSdkBuild::isScanning);
        assertTrue("the SDK did not start scanning; requests: " + server.requests(), BeaconSdkBuild.isScanning());
        assertTrue(server.requests().toString(), has(server.requests(), r -> r.startsWith("GET /tangerine/2/AppSDK/AuthApp?developerID=2&appID=1&serviceID=3")));

        assertTrue(BeaconSdkBuild.sight(STORE_BEACON, 1, 2, -55));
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

        // A beacon that no action is set for shows nothing; the store's second beacon, its own offer.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(BeaconSdkBuild.sight(STORE_BEACON, 7, 9, -55) && BeaconSdkBuild.sight(STORE_BEACON, 1, 3, -55));
        for (int i = 0; i < 300 && ShadowAlertDialog.getLatestAlertDialog() == alert; i++) session.waitFor(100);
        assertEquals("Today's sale corner", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void theBannersBridgeAnswersOnlyPagesOfTheBannersHost() throws Exception {
        Application app = run.application();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BeaconSdkBuild.install(app, "1,2,3", run.server().baseUrl());
        run.launch();
        assertTrue(run.await(BeaconSdkBuild::isScanning));

        // The app opens the SDK's web banner on an address of its server; a page of another site, then the banner's own, starts in it.
        String page = run.server().baseUrl() + "/tangerine/offer.html";
        BeaconReceiver receiver = BeaconReceiver.getInstance();
        receiver.showAppWebView(page, false, false, null);
        assertTrue(run.await(() -> receiver.tgrWebViewDialog != null && receiver.tgrWebViewDialog.isShowing()));
        WebView web = receiver.tgrWebViewDialog.findViewById(R.id.tgr_webview);
        ShadowWebView shadow = shadowOf(web);
        BeaconReceiverController.AndroidBarcodeJSBridge bridge = (BeaconReceiverController.AndroidBarcodeJSBridge) shadow.getJavascriptInterface("AndroidBarcodeJSBridge");
        shadow.getWebViewClient().onPageStarted(web, "https://other.example/", null);
        bridge.getCurrentSite();
        assertNull(shadow.getLastEvaluatedJavascript());

        shadow.getWebViewClient().onPageStarted(web, page, null);
        bridge.getCurrentSite();
        assertTrue(String.valueOf(shadow.getLastEvaluatedJavascript()), String.valueOf(shadow.getLastEvaluatedJavascript()).contains("\"accessToken\":\"tgr-example-token\""));
    }

    @Test
    public void afterARefusalTheStartExplainsWhatTheBeaconsNeed() throws Exception {
        Application app = run.application();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The user refused Bluetooth once: the system asks the app to explain before it asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN, true);
        BeaconSdkBuild.install(app, "1,2,3", run.server().baseUrl());
        run.launch();
        String explanation = app.getString(R.string.ylt_permission_text_bluetooth);
        assertTrue(run.awaitText(explanation).toString(), run.session().texts().contains(explanation));
    }

    private static boolean has(List<String> requests, Predicate<String> test) {
        return requests.stream().anyMatch(test);
    }
}
