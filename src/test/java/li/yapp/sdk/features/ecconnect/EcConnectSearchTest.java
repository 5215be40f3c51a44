package li.yapp.sdk.features.ecconnect;

import static li.yapp.sdk.features.ecconnect.EcConnectShopTest.awaitText;
import static li.yapp.sdk.features.ecconnect.EcConnectShopTest.fragments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.fragment.YLEcConnectListFragment;
import li.yapp.sdk.view.fragment.YLEcConnectSearchFragment;
import li.yapp.sdk.view.fragment.YLEcConnectSearchSelectFragment;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * EC Connect search/refine (J32) from the app's start: the shop list's Refine button opens the
 * search screen with the shop's query parameters (api/v1.1/tab/ecconnect/shop1/queryparams); the
 * Sale row opens its choices, "On sale" becomes the Sale filter, and Search asks the shop's list
 * for the sale products (is_sale=true, with the default sort and page 1), whose two results the
 * list then shows. Back from the list shows the More list between the navigation bar and the tab
 * bar again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class EcConnectSearchTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void refiningBySaleListsTheServedSaleProducts() throws Exception {
        Application app = run.application();
        StandInServer server = run.server();
        AppSession session = run.session();
        YLMainActivity main = (YLMainActivity) session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Shop");
        awaitText(session, "3 items");

        session.tap("Refine");
        List<String> texts = awaitText(session, "Stock");
        assertTrue(texts.toString(), texts.contains("Newest"));
        assertTrue(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectSearchFragment));

        session.tap("Sale");
        awaitText(session, "On sale");
        assertTrue(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectSearchSelectFragment));
        session.tap("On sale");
        // Back on the search screen, the Sale row shows the choice.
        texts = awaitText(session, "Search");
        assertTrue(texts.toString(), texts.contains("On sale"));

        session.tap("Search");
        texts = awaitText(session, "2 items");
        assertTrue(texts.toString(), texts.contains("Linen shirt"));
        assertTrue(texts.toString(), texts.contains("Wool scarf"));
        assertFalse(texts.toString(), texts.contains("Canvas tote"));
        assertFalse(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectSearchFragment));
        assertTrue(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectListFragment));
        assertTrue(server.requests().toString(), server.requests().contains(
                "GET /api/v1.1/tab/ecconnect/shop1?is_sale=true&sort.item=created_at&sort.order=desc&page=1"));

        // The list let the content reach the bottom; back on the More list it ends above the tab bar again.
        session.back();
        awaitText(session, "Music player");
        ViewGroup.MarginLayoutParams margins =
                (ViewGroup.MarginLayoutParams) main.getBinding().mainContentContainer.getLayoutParams();
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.tabbar_height), margins.bottomMargin);
        assertTrue("top " + margins.topMargin, margins.topMargin > 0);
    }
}
