/*
 * Stand-in for the user's "allow" on a permission prompt.
 */
package li.yapp.sdk.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's action "grant:NAME" (e.g.
 * grant:CAMERA): grants the permission to the app and answers the request that the current
 * screen waits for, as the system's dialog would.
 */
public final class StandInPermission {
    private StandInPermission() {
    }

    public static void grant(Application app, Activity activity, String name) {
        String permission = name.contains(".") ? name : "android.permission." + name;
        shadowOf(app).grantPermissions(permission);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !Arrays.asList(request.requestedPermissions).contains(permission)) return;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]) == PackageManager.PERMISSION_GRANTED
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // As the system's dispatch does: the request is over, so the screen may ask again at once.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
