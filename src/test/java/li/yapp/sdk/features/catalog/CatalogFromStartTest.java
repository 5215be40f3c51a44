package li.yapp.sdk.features.catalog;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the app's start: the "Products" More item's link opens the catalog, which lists the served
 * products; a tap on one opens its detail page with the text of its detail feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class CatalogFromStartTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void productListShowsServedProductsAndTapOpensDetail() throws Exception {
        Application app = run.application();
        AppSession session = run.launch();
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
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /api/tab/catalog_detail/2"));
    }
}
