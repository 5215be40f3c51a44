package li.yapp.sdk.features.catalog;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * From the app's start: the "Products" More item's link opens the catalog, which lists the served
 * products; a tap on one opens its detail page with the text of its detail feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class CatalogFromStartTest {
    /**
     * The app's start initialises WorkManager once per process; this JVM starts the app once per
     * test, so the next test's start needs it cleared.
     */
    @After
    public void clearWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void productListShowsServedProductsAndTapOpensDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            AppSession session = new AppSession(app, new File("target/test-app"));
            session.launch();
            // The More item "Products" of the example layout links to api/tab/catalog/1.
            ((BaseApplication) app).getRouter().startActivity(session.current(), YLAPIUtil.getAbsoluteUrl(app, "api/tab/catalog/1"), false);
            session.waitFor(500);
            List<String> list = session.texts();
            assertTrue(list.toString(), list.contains("Blue mug"));
            assertTrue(list.toString(), list.contains("Linen apron"));

            session.tap("Linen apron");
            session.waitFor(500);
            List<String> detail = session.texts();
            assertTrue(detail.toString(), detail.contains("Natural linen, one size, with two pockets. 4,200 yen."));
            assertTrue(server.requests().toString(), server.requests().contains("GET /api/tab/catalog_detail/2"));
        } finally {
            server.stop();
        }
    }
}
