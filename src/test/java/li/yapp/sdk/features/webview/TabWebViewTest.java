package li.yapp.sdk.features.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.R;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.web.WebViewLoadStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void aWebPageOfTheMoreListOpensInTheTabWebViewAndClosesFromItsToolBar() throws Exception {
        Application app = run.application();
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        run.awaitText("About us");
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
        assertTrue(run.server().requests().toString(), run.server().requests().stream().noneMatch(r -> r.contains("pages/about.html")));

        // the tool bar's buttons are found by their descriptions
        session.tap("close");
        assertNull("the close button removes the tab web view", find(main.getSupportFragmentManager()));
    }

    /** A page that loads within the two seconds the loading indicator waits for leaves it hidden. */
    @Test
    @Config(shadows = WebViewLoadStandIn.class)
    public void aPageLoadedQuicklyShowsNoLoadingIndicator() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        run.awaitText("About us");
        session.tap("About us");
        session.waitFor(3000);
        TabWebViewFragment tab = find(((FragmentActivity) session.current()).getSupportFragmentManager());
        YLCustomDetailFragment detail = (YLCustomDetailFragment) tab.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, detail.webView.getVisibility());
        assertEquals(View.INVISIBLE, detail.requireView().findViewById(R.id.loading_view).getVisibility());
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
}
