package li.yapp.sdk.run;

import android.app.Application;

import java.io.File;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's session (not a test; Surefire's name patterns skip it): starts the stand-in
 * API server on the data folder (-Dapp.data), points the app's API host at it, starts the app from
 * its Application and launcher, then applies the actions of -Dapp.actions, printing the texts on
 * screen after each and saving screenshots under -Dapp.out.
 * Actions, separated by ';': tap:TEXT, type:TEXT, back, open:URL, link:HREF (a link of the web page on screen), wait:MILLIS, location:LAT,LNG[,ACCURACY], grant:PERMISSION,
 * swipe:up|down|left|right (left|right: the first list that scrolls sideways), beacon:UUID,MAJOR,MINOR[,RSSI], shot,
 * ime (the focused field's IME action), home (the app to the background), push:KEY=VALUE&amp;... (a data message to the
 * app's messaging service), geofence:ID (an enter transition of a fence the app registered), notification:TEXT (opens it),
 * qr:TEXT (the camera sees a QR code of TEXT), camera:FILE (the camera sees the data folder's picture FILE);
 * -Dapp.tangerine=CMP,PROPERTY,BEACON runs it as a build with
 * the beacon SDK's ids (BeaconSdkBuild), -Dapp.login=true as a login build (LoginBuild). The device has a back camera (the camera stand-in); a camera preview gets its
 * surface after each action; pictures the app saves to the MediaStore go to files under the output folder.
 * Web views fetch the pages they load, as a device's engine would (WebViewLoadStandIn).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi", shadows = li.yapp.stub.web.WebViewLoadStandIn.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File(System.getProperty("app.data", "data/example")), 0);
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        System.out.println("[app] stand-in API server " + server.baseUrl() + " on " + server.dataDir());
        // The device's registration (its push token among the fields), printed as the server gets it.
        server.on("POST", "/api/device", (method, uri, body, dir) -> {
            System.out.println("[app] POST /api/device " + body);
            return null;
        });
        String beaconIds = System.getProperty("app.tangerine", "");
        if (!beaconIds.isEmpty()) BeaconSdkBuild.install(app, beaconIds, server.baseUrl());
        if (Boolean.getBoolean("app.login")) LoginBuild.install(app);
        try {
            StandInCamera.install(app);
        } catch (java.io.IOException e) {
            System.out.println("[app] no camera (the data folder has no camera/frame.png)");
        }
        File out = new File(System.getProperty("app.out", "target/app"));
        StandInMediaStore.install(app, out);
        AppSession session = new AppSession(app, out);
        session.launch();
        print("start", session);
        String actions = System.getProperty("app.actions", "shot");
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            int colon = action.indexOf(':');
            String verb = colon < 0 ? action : action.substring(0, colon);
            String arg = colon < 0 ? "" : action.substring(colon + 1);
            switch (verb) {
                case "tap": session.tap(arg); break;
                case "type": session.type(arg); break;
                case "back": session.back(); break;
                case "swipe": session.swipe(arg); break;
                case "open": session.open(arg); break;
                case "link": session.link(arg); break;
                case "wait": session.waitFor(Long.parseLong(arg)); break;
                case "location": StandInLocation.feed(app, arg); session.waitFor(0); break;
                case "grant": StandInPermission.grant(app, session.current(), arg); session.waitFor(0); break;
                case "beacon": System.out.println("[app] beacon " + (BeaconSdkBuild.sight(arg) ? "heard" : "not heard: no scan runs")); session.waitFor(0); break;
                case "qr": StandInCamera.showCode(server, arg); session.waitFor(0); break;
                case "camera": StandInCamera.showPicture(server, arg); session.waitFor(0); break;
                case "ime": session.ime(); break;
                case "home": session.home(); break;
                case "push": PlayServicesDelivery.push(app, arg); session.waitFor(0); break;
                case "geofence": PlayServicesDelivery.geofence(app, arg); session.waitFor(0); break;
                case "notification": session.openNotification(arg); break;
                case "shot": System.out.println("[app] screenshot " + session.screenshot()); break;
                default: throw new IllegalArgumentException("unknown action " + action);
            }
            if (StandInCamera.showPreviews(session.current())) session.waitFor(0);
            print(action, session);
        }
        server.stop();
    }

    /** The pages that the web views on screen show (their contents are not drawn here). */
    private static void printWebPages(android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.webkit.WebView) {
            android.webkit.WebView w = (android.webkit.WebView) v;
            // A page of the app's own HTML (loadDataWithBaseURL, with no history address) shows as its HTML on its base address.
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL html = org.robolectric.Shadows.shadowOf(w).getLastLoadDataWithBaseURL();
            System.out.println("  [web page] " + (w.getUrl() == null && html != null ? "HTML on " + html.baseUrl : w.getUrl()));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printWebPages(g.getChildAt(i));
        }
    }

    private static int toasts;

    private static void print(String after, AppSession session) {
        System.out.println("[app] after " + after + ": " + session.current().getClass().getName());
        for (String t : session.texts()) System.out.println("  " + t);
        printWebPages(session.current().getWindow().getDecorView());
        for (String n : session.notifications()) System.out.println("  [notification] " + n);
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("  [toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        for (android.content.Intent i : session.startedOutside()) {
            android.content.Intent inner = i.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent.class);
            System.out.println("  [started] " + i + (inner != null ? " " + inner + " " + inner.getExtras() : ""));
        }
    }
}
