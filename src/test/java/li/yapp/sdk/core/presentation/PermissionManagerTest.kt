/*
 * Checks how PermissionManager sorts permissions against a Robolectric activity, using shadow
 * grants and rationale flags: a granted permission and UNKNOWN come back granted, one flagged for
 * a rationale is pre-denied, and one neither granted nor flagged needs a request. It also checks
 * that Permission.from maps a manifest name to its entry, and an unlisted name or the empty string
 * to UNKNOWN.
 */
package li.yapp.sdk.core.presentation

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The states a permission check sorts permissions into: granted (or not used by this app),
 * needing an explanation first (the system asks for a rationale), or needing a plain request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionManagerTest {

    @Test
    fun permissionsAreSortedIntoGrantedRationaleAndRequest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val manager = PermissionManager(activity, activity.lifecycle)
        val app = RuntimeEnvironment.getApplication()
        // Only CAMERA is granted through the application's shadow; the other permissions stay
        // ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The rationale flag without a grant is what moves RECORD_AUDIO to pre-denied instead of
        // needing a request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)

        val result = manager.checkPermissionStates(
            activity,
            listOf(
                PermissionManager.Permission.CAMERA,
                PermissionManager.Permission.RECORD_AUDIO,
                PermissionManager.Permission.POST_NOTIFICATIONS,
                PermissionManager.Permission.UNKNOWN,
            ),
        )

        // List equality also fixes the order: CAMERA before UNKNOWN, as in the input.
        assertEquals(listOf(PermissionManager.Permission.CAMERA, PermissionManager.Permission.UNKNOWN), result.grantedPermissions)
        assertEquals(listOf(PermissionManager.Permission.RECORD_AUDIO), result.preDeniedPermissions)
        assertEquals(listOf(PermissionManager.Permission.POST_NOTIFICATIONS), result.requireRequestPermissions)
        // One permission not granted is enough to make allGranted false.
        assertFalse(result.allGranted)
        // Only permissions the app does not use: nothing to ask.
        assertTrue(manager.checkPermissionStates(activity, listOf(PermissionManager.Permission.UNKNOWN)).allGranted)
    }

    @Test
    fun namesMapToPermissionsOnlyWhereTheSystemHasThem() {
        assertEquals(PermissionManager.Permission.POST_NOTIFICATIONS, PermissionManager.Permission.from(Manifest.permission.POST_NOTIFICATIONS))
        assertEquals(PermissionManager.Permission.UNKNOWN, PermissionManager.Permission.from("android.permission.SEND_SMS"))
        assertEquals(PermissionManager.Permission.UNKNOWN, PermissionManager.Permission.from(""))
    }
}
