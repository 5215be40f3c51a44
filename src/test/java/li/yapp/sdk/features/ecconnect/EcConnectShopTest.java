package li.yapp.sdk.features.ecconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.dialog.YLEcConnectImagePagerDialog;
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
 * shows the list again. The detail's enlarged image pager keeps its images and page when the screen
 * is recreated.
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

    @Test
    public void theEnlargedImagePagerKeepsItsImagesAndPageWhenTheScreenIsRecreated() throws Exception {
        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        openLinenShirt(session);
        EcConnectCartTest.carouselImage(EcConnectCartTest.detail(main).requireView().findViewById(R.id.image_pager)).performClick();
        session.waitFor(600);
        enlargedPager(main).setCurrentItem(1);
        // A rotation: the recreated pager shows the images again, at the page that was in view.
        main.recreate();
        session.settle();
        ViewPager enlarged = enlargedPager((FragmentActivity) session.current());
        assertEquals(2, enlarged.getAdapter().getCount());
        assertEquals(1, enlarged.getCurrentItem());
    }

    private static ViewPager enlargedPager(FragmentActivity main) {
        YLEcConnectImagePagerDialog dialog = EcConnectCartTest.find(main, YLEcConnectImagePagerDialog.class);
        return EcConnectCartTest.pagerIn(dialog.requireDialog().getWindow().getDecorView());
    }

    /** From the app's start, opens the detail of "Linen shirt" from the More item "Shop"; the detail's texts. */
    static List<String> openLinenShirt(AppSession session) throws Exception {
        awaitText(session, "More");
        session.tap("More");
        session.tap("Shop");
        awaitText(session, "Wool scarf");
        session.tap("Linen shirt");
        return awaitText(session, "Size: M");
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
