package li.yapp.sdk.features.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkManagerImpl;

import java.io.File;
import java.util.List;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The tab web view (J26) from the app's start: the More item "About us" links to a web page of the
 * app's own site; it opens in the tab web view, whose web content screen loads the page itself
 * (no settings request) with the device headers of the own host; the tool bar's close button
 * removes the screen.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
public class TabWebViewTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        WorkManagerImpl.setDelegate(null);
        server = StandInServer.start(new File("data/example"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aWebPageOfTheMoreListOpensInTheTabWebViewAndClosesFromItsToolBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app/tab-web"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        awaitText(session, "About us");
        session.tap("About us");

        FragmentActivity main = (FragmentActivity) session.current();
        TabWebViewFragment tab = find(main.getSupportFragmentManager());
        assertNotNull("the tab web view is open", tab);
        YLCustomDetailFragment detail = (YLCustomDetailFragment) tab.getChildFragmentManager().getFragments().get(0);
        String page = YLAPIUtil.getAbsoluteUrl(app, "pages/about.html");
        WebView webView = detail.webView;
        assertEquals(page, Shadows.shadowOf(webView).getLastLoadedUrl());
        // the app's own host: the page is asked for with the device headers
        assertEquals("3", Shadows.shadowOf(webView).getLastAdditionalHttpHeaders().get("X-UDID-VERSION"));
        // a web page has no settings to fetch
        assertTrue(server.requests().toString(), server.requests().stream().noneMatch(r -> r.contains("pages/about.html")));

        // the tool bar's buttons are found by their descriptions
        session.tap("close");
        assertNull("the close button removes the tab web view", find(main.getSupportFragmentManager()));
    }

    /** The tab web view among the screens of [manager] and their children. */
    private static TabWebViewFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TabWebViewFragment) return (TabWebViewFragment) f;
            TabWebViewFragment child = find(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /** The app loads over the network on its own threads: waits (up to 10 s) until [text] shows. */
    private static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 100 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return session.texts();
    }
}
