package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.extension.ComponentActivityBackPressedExtKt;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main screen's navigation on data/links (jobs J04, J06, J07, J08): the back arrow of a page
 * pushed inside a tab, the navigation bar's icons in the layout's icon colour (white on green), a
 * tab whose link is a redirect, and the legal page from a modal link and in a bottom sheet by its
 * full address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
public class MainNavigationTest {
    @Rule
    public final AppRule run = new AppRule().data("data/links");

    private static boolean backArrow(AppSession session) {
        return ComponentActivityBackPressedExtKt.getObservableBackPressedDispatcher((YLMainActivity) session.current())
                .getHasEnabledCallbacks().getValue();
    }

    /** In the bar's top 40dp between x0 and x1: the white pixels, and those darker than the green bar. */
    private static int[] barPixels(AppSession session, int x0, int x1) {
        View screen = session.current().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] counts = new int[2];
        for (int y = 0; y < 80; y++) {
            for (int x = x0; x < x1; x++) {
                int c = shot.getPixel(x, y);
                if ((c & 0xffffff) == 0xffffff) counts[0]++;
                if (((c >> 8) & 0xff) < 110) counts[1]++;
            }
        }
        return counts;
    }

    @Test
    public void aPageInATabHasTheBackArrowTheBarsIconsTakeItsColourAndARedirectTabKeepsItsTarget() throws Exception {
        AppSession session = run.launch();
        session.tap("Photos");
        run.awaitText("Second photo");
        assertFalse(backArrow(session));
        // (800 px: 400dp at xhdpi; a button is 48dp wide) The Info icon loads over the network.
        assertTrue(run.await(() -> barPixels(session, 800 - 96, 800)[0] > 0));
        assertEquals("the Info icon is white", 0, barPixels(session, 0, 800)[1]);

        session.tap("First photo");
        run.awaitText("Taken in the morning.");
        assertTrue(backArrow(session));
        assertTrue("the back arrow is white", barPixels(session, 0, 96)[0] > 0);
        assertEquals(0, barPixels(session, 0, 800)[1]);
        session.back();
        assertTrue(session.texts().contains("Second photo"));
        assertFalse(backArrow(session));

        // The redirect's target takes the redirect screen's place in the tab: Back leaves no empty tab.
        session.tap("Offers");
        assertTrue(run.awaitText("Privacy policy").contains("Privacy policy"));
        session.back();
        assertTrue(session.texts().toString(), session.texts().contains("Privacy policy"));
        assertEquals(0, ((FragmentActivity) session.current()).getSupportFragmentManager().getBackStackEntryCount());

        // The bar's item is told and tapped by its title.
        session.tap("Info");
        assertTrue(run.awaitText("Info").contains("Info"));
    }

    @Test
    public void theLegalPageOpensFromAModalLinkAndInASheetByItsFullAddress() throws Exception {
        AppSession session = run.launch();
        session.tap("More");
        run.awaitText("Terms in a modal");
        session.tap("Terms in a modal");
        assertTrue(run.awaitText("Privacy policy").contains("Privacy policy"));
        session.back();

        session.tap("Terms in a sheet");
        FragmentActivity main = (FragmentActivity) session.current();
        assertTrue(run.await(() -> {
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("bottom-sheet-dialog");
            return sheet != null && sheet.getChildFragmentManager().findFragmentById(R.id.content) instanceof YLRootFragment;
        }));
        assertTrue(run.awaitText("Privacy policy").contains("Privacy policy"));
    }
}
