package io.tangerine.beaconreceiver.android.sdk.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The beacon SDK's in-store menu button: hidden until the SDK's in-store broadcast says a store
 * menu is there, the radar only when that broadcast asks for it, and a tap that tells the SDK to
 * run the store's menu action.
 */
@RunWith(RobolectricTestRunner.class)
public class InStoreMenuTest {

    private static void broadcast(boolean menu, boolean ripple) {
        Intent intent = new Intent(InStoreMenu.IN_STORE_ACTION);
        intent.putExtra("store_menu_visibility", menu);
        intent.putExtra("store_menu_ripple_visibility", ripple);
        intent.putExtra("inStoreRadarColor", "#FF8800");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theButtonFollowsTheStoreBroadcastsAndATapAsksForTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InStoreMenu menu = new InStoreMenu(activity);
        activity.setContentView(menu);
        shadowOf(Looper.getMainLooper()).idle();
        View radar = menu.findViewById(li.yapp.sdk.R.id.content);

        // nothing shows before the SDK finds a store
        assertEquals(View.GONE, menu.getVisibility());

        broadcast(true, false);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, radar.getVisibility());

        broadcast(true, true);
        assertEquals(View.VISIBLE, radar.getVisibility());

        menu.performClick();
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.toString(), sent.stream().anyMatch(i -> InStoreMenu.ACTION_IN_STORE_MENU_EVENT.equals(i.getAction())));

        // leaving the store hides the button and its radar
        broadcast(false, false);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.GONE, radar.getVisibility());
    }
}
