/*
 * Drives the running app through taps to a product's share menu, then checks the menu from the
 * inside and checks what choosing its one item starts. The menu is located by a depth-first search
 * through every fragment manager, and its list by a walk of the dialog window's views.
 * Robolectric's activity shadow records the started intent, so the chooser can be read back
 * without a real system. The last check settles the session and expects no menu anywhere in the
 * fragment tree.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: More, "Products", the product "Blue mug", its share button. The product
 * detail's view model hands the product in view and its purchase link to the share menu, which
 * offers only "another app" (the product has no image to save); choosing it fires the system's
 * share chooser with the product's title and link, and the menu closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void productShareButtonOpensShareMenuThatFiresTheShareChooser() throws Exception {
        AppSession session = run.launch();
        session.tap("More");
        session.tap("Products");
        session.tap("Blue mug");
        session.tap("Share");

        List<String> texts = session.texts();
        assertTrue(texts.toString(), texts.contains("Share with another app"));
        FragmentActivity activity = (FragmentActivity) session.current();
        // The menu may sit in a child fragment's manager rather than the activity's own, so the
        // search goes down through each fragment's children.
        YLShareMenuDialog menu = find(activity.getSupportFragmentManager());
        assertNotNull(menu);
        // A dialog has its own window, so the list is not in the activity's view tree; the walk
        // starts at the dialog window's decor view.
        ListView list = findList(menu.requireDialog().getWindow().getDecorView());
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 is the only row, so no child view is needed to click it.
        list.performItemClick(null, 0, 0);

        Activity host = menu.requireActivity();
        // The chooser is started from the menu's host activity, so that activity's shadow holds it
        // as the next started intent.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        // The chooser only wraps the real send intent, which it carries as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Blue mug\nhttps://example.invalid/shop/p1", String.valueOf(send.getCharSequenceExtra(Intent.EXTRA_TEXT)));
        // The menu has closed.
        session.settle();
        // Without the settle above, the fragment transaction that removes the menu may still be
        // pending, and the menu would still be found.
        assertNull(find(activity.getSupportFragmentManager()));
    }

    /**
     * Depth-first, it returns the first match in fragment order, or null when no manager holds the
     * menu.
     */
    private static YLShareMenuDialog find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof YLShareMenuDialog) return (YLShareMenuDialog) f;
            YLShareMenuDialog inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Pre-order walk that returns the first ListView found, or null if the tree has none.
     */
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
