package li.yapp.sdk.features.ecconnect;

import static li.yapp.sdk.features.ecconnect.EcConnectShopTest.awaitText;
import static li.yapp.sdk.features.ecconnect.EcConnectShopTest.fragments;
import static li.yapp.sdk.features.ecconnect.EcConnectShopTest.openLinenShirt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.view.dialog.YLEcConnectImagePagerDialog;
import li.yapp.sdk.view.fragment.YLEcConnectDetailFragment;
import li.yapp.stub.server.StandInServer;
import li.yapp.stub.web.WebViewLoadStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The EC Connect product detail (J32) from the app's start: "Shop" -> "Linen shirt" shows the
 * image carousel of the served appearance with the texts below it; a tapped image opens the
 * enlarged image pager. Picking the size "L" loads that variation (product/p-102), whose "Add to
 * cart" loads its cart-add page on the stand-in server in a web view; the finished page opens the
 * cart dialog, and its "Go to checkout" opens the shop's cart page (a web page of the server, in the
 * tab web view). The device's web engine is the stand-in that fetches the pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi", shadows = WebViewLoadStandIn.class)
public class EcConnectCartTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theDetailShowsItsCarouselAndPutsTheChosenSizeInTheCart() throws Exception {
        StandInServer server = run.server();
        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        List<String> texts = openLinenShirt(session);

        // The carousel (4:3 of the screen's width) and the texts below it are on screen.
        YLEcConnectDetailFragment detail = detail(main);
        ViewPager carousel = detail.requireView().findViewById(R.id.image_pager);
        View screen = main.getWindow().getDecorView();
        assertEquals(screen.getWidth() * 3 / 4, carousel.getHeight());
        assertTrue(onScreen(carousel, screen));
        assertTrue(texts.toString(), texts.containsAll(List.of("Harbour", "3,900", "Size: M", "M", "L")));
        for (String below : List.of("Harbour", "3,900", "Size: M")) {
            TextView text = findText(detail.requireView(), below);
            assertNotNull(below, text);
            assertTrue(below + " lies below the carousel", screenTop(text) >= screenTop(carousel) + carousel.getHeight());
            assertTrue(below + " is on screen", onScreen(text, screen));
        }
        assertEquals(2, carousel.getAdapter().getCount());
        session.screenshot();

        // A tapped image opens the enlarged pager at that image; its page turns the carousel.
        carouselImage(carousel).performClick();
        session.waitFor(600);
        YLEcConnectImagePagerDialog enlarged = find(detail, YLEcConnectImagePagerDialog.class);
        assertNotNull("the enlarged image pager opens", enlarged);
        assertTrue(enlarged.requireDialog().isShowing());
        session.screenshot();
        ViewPager enlargedPager = pagerIn(enlarged.requireDialog().getWindow().getDecorView());
        assertNotNull(enlargedPager);
        assertEquals(0, enlargedPager.getCurrentItem());
        enlargedPager.setCurrentItem(1);
        session.waitFor(300);
        assertEquals(1, carousel.getCurrentItem());
        enlarged.requireDialog().onBackPressed();
        session.waitFor(300);
        assertFalse(enlarged.isAdded());

        // The size "L" is another product: its detail is loaded.
        session.tap("L");
        texts = awaitText(session, "Size: L");
        assertTrue(server.requests().toString(),
                server.requests().stream().anyMatch(r -> r.equals("GET /api/v1.1/tab/ecconnect/shop1/product/p-102")));
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/shop/cart")));

        // "Add to cart" loads the variation's cart-add page; the finished page opens the dialog.
        session.tap("Add to cart");
        texts = awaitText(session, "Added to the cart");
        assertTrue(server.requests().toString(), server.requests().contains("GET /shop/cart/add.html?id=p-102"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Go to checkout", "Continue shopping")));
        // The button is back for another add.
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.buy_button).getVisibility());
        session.screenshot();

        // "Go to checkout" opens the shop's cart page.
        session.tap("Go to checkout");
        run.await(() -> find(main, TabWebViewFragment.class) != null);
        TabWebViewFragment cart = find(main, TabWebViewFragment.class);
        assertNotNull("the cart page opens", cart);
        String cartPage = server.baseUrl().replaceAll("/+$", "") + "/shop/cart.html";
        assertEquals(cartPage, cart.requireArguments().getString(TabWebViewFragment.ARGS_URL));
        run.await(() -> server.requests().contains("GET /shop/cart.html"));
        assertTrue(server.requests().toString(), server.requests().contains("GET /shop/cart.html"));
        assertFalse("the dialog closed with the detail", session.texts().contains("Added to the cart"));
        session.screenshot();
    }

    static YLEcConnectDetailFragment detail(FragmentActivity main) {
        return (YLEcConnectDetailFragment) fragments(main).stream()
                .filter(f -> f instanceof YLEcConnectDetailFragment).findFirst().orElseThrow();
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return fragments(activity).stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        return parent.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** The page of the carousel in view. */
    static View carouselImage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) return page;
        }
        throw new AssertionError("no page in view");
    }

    static ViewPager pagerIn(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static int screenTop(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** The view shows, whole, within the screen. */
    private static boolean onScreen(View v, View screen) {
        Rect shown = new Rect();
        return v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight()
                && shown.bottom <= screen.getHeight();
    }
}
