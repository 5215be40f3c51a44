package li.yapp.sdk.features.ecconnect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.fragment.YLEcConnectDetailFragment;
import li.yapp.sdk.view.fragment.YLEcConnectListFragment;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theShopListsItsProductsAndOpensADetail() throws Exception {
        StandInServer server = run.server();
        AppSession session = run.session();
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

        // The heart of the first product marks it a favourite on the server, which takes it.
        fragments(main).stream().filter(f -> f instanceof YLEcConnectListFragment).findFirst().get()
                .requireView().findViewById(li.yapp.sdk.R.id.favorite).performClick();
        assertTrue(server.requests().toString(),
                run.await(() -> server.requests().contains("POST /api/favorite/ecconnect%2Fshop1%2Fp-100")));
        session.settle();
        assertFalse(session.texts().toString(), session.texts().contains("The favourite could not be saved"));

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
        List<String> texts = AppRule.awaitText(session, text);
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }
}
