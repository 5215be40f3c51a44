package li.yapp.sdk.core.presentation.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.WorkManagerReset;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share menu over the running app's main screen. No screen of this build opens it yet (its
 * opener is not in the first commit), so the test shows it as such a screen would, with a text and
 * a link: the menu offers only "another app" (no image to save), and choosing it fires the
 * system's share chooser with the text and the link, and tells the menu's listener the link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {

    @Test
    public void sharingWithAnotherAppFiresTheShareChooser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            AppSession session = new AppSession(app, new File("target/test-app"));
            FragmentActivity main = (FragmentActivity) session.launch();

            YLShareMenuDialog menu = YLShareMenuDialog.Companion.newInstance("Summer campaign", "https://example.com/campaign", "");
            String[] told = new String[2];
            menu.setOnShareItemClickListener((value, title) -> {
                told[0] = value;
                told[1] = title;
            });
            menu.show(main.getSupportFragmentManager(), YLShareMenuDialog.TAG);
            session.settle();

            ListView list = findList(menu.requireDialog().getWindow().getDecorView());
            assertNotNull(list);
            assertEquals(1, list.getAdapter().getCount());
            assertEquals("Share with another app", String.valueOf(menu.getItems().get(0).getTitle()));
            list.performItemClick(null, 0, 0);

            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertNotNull(chooser);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Summer campaign\nhttps://example.com/campaign", String.valueOf(send.getCharSequenceExtra(Intent.EXTRA_TEXT)));
            assertEquals("https://example.com/campaign", told[0]);
            assertEquals("Share with another app", told[1]);
            // The menu has closed.
            session.settle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag(YLShareMenuDialog.TAG));
        } finally {
            server.stop();
            WorkManagerReset.endProcess();
        }
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
