package li.yapp.sdk.features.shop;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.StandInLocation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start, with the device near the station: the "Shops" More item's link opens the
 * shop locator, which lists the served shops with the distance of the near one; a tap on a shop
 * shows it on the map (Maps SDK, on the renderer stand-in) with its detail card; a tap on another
 * marker moves the card and the camera to that shop; a tap on the card opens the shop's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class ShopFromStartTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void shopListShowsServedShopsAndTapShowsDetailCard() throws Exception {
        Application app = run.application();
        // About 310 m north of "Station store" (35.6812, 139.7671).
        StandInLocation.feed(app, 35.6840, 139.7671, 10f);
        AppSession session = run.launch();
        ((BaseApplication) app).getRouter().startActivity(session.current(), YLAPIUtil.getAbsoluteUrl(app, "api/tab/shop/1"), false);
        session.waitFor(500);
        List<String> list = session.texts();
        assertTrue(list.toString(), list.contains("Station store"));
        assertTrue(list.toString(), list.contains("Harbour store"));
        assertTrue(list.toString(), list.contains("Nearby"));
        assertTrue(list.toString(), list.stream().anyMatch(t -> t.matches("3\\d\\d\\.\\d m")));

        session.tap("Harbour store");
        session.waitFor(500);
        List<String> map = session.texts();
        assertTrue(map.toString(), map.contains("Next to the ferry terminal."));
        assertTrue(map.toString(), map.contains("1-1 Kita, Osaka"));
        assertTrue(map.toString(), map.contains("\u25CF Station store (35.6812, 139.7671)"));
        assertTrue(map.toString(), map.contains("Camera 34.6937, 135.5023, zoom 13.0"));

        session.tap("Station store");
        List<String> marker = session.texts();
        assertTrue(marker.toString(), marker.contains("In front of the station."));
        assertTrue(marker.toString(), marker.contains("Camera 35.6812, 139.7671, zoom 13.0"));

        // A tap on the card opens the shop's detail, its link.
        session.tap("In front of the station.");
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /api/tab/shop/1/s1"));
    }
}
