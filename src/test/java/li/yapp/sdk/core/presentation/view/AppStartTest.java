package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app starts from its Application and launcher against the stand-in API server: activation,
 * then the main screen with the tabs of the served layout; a tab, a More item and the activation
 * error as the user meets them (jobs J01, J02, J04, J05, J12).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class AppStartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void startShowsTheServedTabs() throws Exception {
        AppSession session = run.launch();
        assertTrue(session.current() instanceof YLMainActivity);
        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Menu", "More")));
        assertTrue(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.startsWith("GET /api/activation")));
    }

    @Test
    public void tabsAndMoreItemsOpenTheirScreens() throws Exception {
        AppSession session = run.launch();
        session.tap("Menu");
        assertTrue(session.texts().toString(), session.texts().contains("Profile"));

        session.tap("More");
        assertTrue(session.texts().toString(), session.texts().contains("Terms of use"));

        session.tap("Terms of use");
        List<String> legal = session.texts();
        assertTrue(legal.toString(), legal.containsAll(List.of("Privacy policy", "License", "(c) Example Inc.")));
        assertTrue(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.startsWith("GET /api/tab/legal/1")));
    }

    @Test
    public void anotherTabAfterAMoreItemShowsOnlyItsOwnScreen() throws Exception {
        AppSession session = run.launch();
        session.tap("More");
        session.tap("Terms of use");
        session.tap("Menu");
        List<String> menu = session.texts();
        assertTrue(menu.toString(), menu.contains("Profile"));
        for (String old : List.of("Terms of use", "Privacy policy", "License", "Web page", "Coupons")) {
            assertFalse(old + " " + menu, menu.contains(old));
        }

        // The first tab's screen, built at the start, comes back alone.
        session.tap("Home");
        List<String> home = session.texts();
        // The page loads over the network; each frame drawn lays out what has arrived.
        for (int i = 0; i < 30 && !home.contains("Example page"); i++) {
            session.waitFor(100);
            session.screenshot();
            home = session.texts();
        }
        assertTrue(home.toString(), home.contains("Example page"));
        assertFalse(home.toString(), home.contains("Profile"));
        // The navigation bar follows the tab: its title is Home (beside the tab's own label), no longer Menu.
        assertEquals(home.toString(), 2, Collections.frequency(home, "Home"));
    }

    @Test
    public void activationErrorEndsInTheSplashErrorDialog() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), temp.newFolder("no-activation"));
        assertTrue(new File(data, "api/activation.json").delete());
        AppSession session = run.data(data).launch();
        // The activation answer comes over the network: wait for the splash to show it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(50);
            session.waitFor(100);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(session.current() instanceof YLSplashActivity);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(run.application().getString(R.string.splash_activation_error), message.getText().toString());
    }
}
