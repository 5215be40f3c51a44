package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.StandInPermission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's permission step at the app's start (data/example, which has geo pushes and no
 * introduction): it asks for notifications, then for the location that geo pushes need, and once
 * that is granted, for the background location that their geofences need.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPermissionsTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theStartAsksForNotificationsThenForTheGeoPushLocation() throws Exception {
        run.launch();
        Activity main = run.session().current();
        run.await(() -> shadowOf(main).getLastRequestedPermission() != null);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        StandInPermission.grant(run.application(), main, "POST_NOTIFICATIONS");
        run.await(() -> shadowOf(main).getLastRequestedPermission().requestedPermissions.length == 2);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        StandInPermission.grant(run.application(), main, "ACCESS_COARSE_LOCATION");
        run.await(() -> shadowOf(main).getLastRequestedPermission().requestedPermissions.length == 1);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }
}
