package li.yapp.sdk.features.ecconnect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.fragment.YLEcConnectDetailFragment;
import li.yapp.sdk.view.fragment.YLEcConnectListFragment;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * EC Connect (J32) from the app's start: the More item "Shop" opens the product list of the shop
 * served at api/v1.1/tab/ecconnect/shop1 (three products with their brands, prices and count);
 * a tapped product opens its detail, which requests product/p-100 and shows the buy button; Back
 * shows the list again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class EcConnectShopTest {

    @Test
    public void theShopListsItsProductsAndOpensADetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            AppSession session = new AppSession(app, new File("target/test-app/ecconnect-shop"));
            FragmentActivity main = (FragmentActivity) session.launch();
            awaitText(session, "More");
            session.tap("More");
            session.tap("Shop");

            List<String> texts = awaitText(session, "Wool scarf");
            assertTrue(texts.toString(), texts.contains("Linen shirt"));
            assertTrue(texts.toString(), texts.contains("Canvas tote"));
            assertTrue(texts.toString(), texts.contains("Northfield"));
            assertTrue(texts.toString(), texts.contains("3 items"));
            assertTrue(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectListFragment));
            // Nothing opens a detail before a product is tapped.
            assertFalse(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectDetailFragment));
            assertTrue(server.requests().toString(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1.1/tab/ecconnect/shop1")));

            session.tap("Linen shirt");
            texts = awaitText(session, "Add to cart");
            assertTrue(texts.toString(), texts.contains("Linen shirt"));
            assertTrue(fragments(main).stream().anyMatch(f -> f instanceof YLEcConnectDetailFragment));
            assertTrue(server.requests().toString(),
                    server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v1.1/tab/ecconnect/shop1/product/p-100")));

            // The back key closes the detail and shows the list again.
            session.back();
            texts = awaitText(session, "3 items");
            assertFalse(texts.toString(), texts.contains("Add to cart"));
        } finally {
            server.stop();
        }
    }

    static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), all);
        return all;
    }

    private static void collect(List<Fragment> fragments, List<Fragment> into) {
        for (Fragment f : fragments) {
            into.add(f);
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), into);
        }
    }

    static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 60 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }
}
