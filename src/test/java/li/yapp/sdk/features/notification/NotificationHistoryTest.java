package li.yapp.sdk.features.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** J42: the More item "Notifications" opens the history of the served notification feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class NotificationHistoryTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void moreItemOpensTheHistoryOfTheServedPushes() throws Exception {
        Application app = run.application();
        AppSession session = run.launch();
        assertTrue("the main screen did not open", run.await(() -> session.current() instanceof YLMainActivity));
        Activity main = session.current();
        // What a tap on the More item does: the app's router opens the item's link.
        ((BaseApplication) app).router.startActivity(main, run.server().baseUrl() + "/api/tab/notification/1", false);
        session.waitFor(1000);

        Fragment shown = ((FragmentActivity) session.current()).getSupportFragmentManager()
                .findFragmentById(li.yapp.sdk.R.id.content);
        assertTrue(String.valueOf(shown), shown instanceof YLNotificationFragment);
        List<String> texts = session.texts();
        // Pushes newest first; the geo-push setting of the feed is not a delivered notification.
        int sale = texts.indexOf("Winter sale");
        int welcome = texts.indexOf("Welcome");
        assertTrue(texts.toString(), sale >= 0 && welcome > sale);
        assertTrue(texts.contains("All coats 20% off until Sunday."));
        assertFalse(texts.contains("Near our shop"));
        // The screen's title is the name of its tab.
        assertEquals("News for you", ((YLNotificationFragment) shown).getNavigationTitle());
        assertTrue(run.server().requests().contains("GET /api/notification"));
    }
}
