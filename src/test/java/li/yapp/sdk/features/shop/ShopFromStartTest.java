package li.yapp.sdk.features.shop;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.StandInLocation;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * From the app's start, with the device near the station: the "Shops" More item's link opens the
 * shop locator, which lists the served shops with the distance of the near one; a tap on a shop
 * shows it on the (stand-in) map with its detail card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class ShopFromStartTest {
    /**
     * The app's start initialises WorkManager once per process; this JVM starts the app once per
     * test, so the next test's start needs it cleared.
     */
    @After
    public void clearWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void shopListShowsServedShopsAndTapShowsDetailCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            // About 310 m north of "Station store" (35.6812, 139.7671).
            StandInLocation.feed(app, 35.6840, 139.7671, 10f);
            AppSession session = new AppSession(app, new File("target/test-app"));
            session.launch();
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
        } finally {
            server.stop();
        }
    }
}
