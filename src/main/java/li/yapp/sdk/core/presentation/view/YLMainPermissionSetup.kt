/*
 * Sets up the main activity's permission-related modules in a fixed order: the notification
 * checker, then tangerineModule, then YLBraze. All three share activity.permissionManager.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.support.YLBraze

internal suspend fun YLMainPermissionSetup(
    activity: YLMainActivity,
    permissions: List<PermissionManager.Permissions>,
    permissionQueue: Boolean
) {
    // Throws CancellationException if the caller was already cancelled, so no setup step starts.
    currentCoroutineContext().ensureActive()
    activity.notificationPermissionChecker.checkPermissions(
        activity.permissionManager,
        checkPushPermission = !permissions.contains(PermissionManager.Permissions.PUSH),
        checkLocationPermission =
            !permissions.contains(PermissionManager.Permissions.GEO_PUSH_LOCATION)
                    && !permissionQueue,
    ) {
    }

    activity.tangerineModule.setup(
        activity = activity,
        activity.permissionManager,
        shouldShowPermission = !permissions.contains(PermissionManager.Permissions.TANGERINE),
        launchIntentUri = activity.intent.data,
    )

    YLBraze.requestPermissionsIfNeeded(activity, activity.permissionManager)
}
