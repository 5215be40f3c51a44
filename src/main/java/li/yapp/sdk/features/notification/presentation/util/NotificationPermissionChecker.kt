package li.yapp.sdk.features.notification.presentation.util

import android.os.Build
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase
import kotlin.coroutines.resume

/**
 * Asks for the permissions notifications need, one after the other: posting notifications
 * (Android 13+; the push token is registered again afterwards, as it is sent only with the
 * permission) and the location, when the app has geo pushes set up.
 */
class NotificationPermissionChecker(
    private val geoPushSettingsUseCase: GeoPushSettingsUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
) {
    suspend fun checkPermissions(
        permissionManager: PermissionManager,
        checkPushPermission: Boolean,
        checkLocationPermission: Boolean,
        onComplete: () -> Unit,
    ) {
        if (checkPushPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager.request(PermissionManager.Permissions.PUSH)
            firebaseCloudMessagingUseCase.updateToken()
        }
        if (checkLocationPermission && geoPushSettingsUseCase.hasAnySetting()) {
            permissionManager.request(PermissionManager.Permissions.GEO_PUSH_LOCATION)
        }
        onComplete()
    }

    private suspend fun PermissionManager.request(
        permissions: PermissionManager.Permissions,
    ): PermissionManager.PermissionRequestResult = suspendCancellableCoroutine { continuation ->
        // The background location can only be asked for once the foreground location is granted,
        // so it is left out of the first request and asked for after it, when that was granted.
        val requested = permissions.permissions.filter {
            it != PermissionManager.Permission.UNKNOWN &&
                it != PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION
        }
        requestPermissions(requested) { result ->
            if (PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION in permissions.permissions &&
                PermissionManager.Permission.ACCESS_COARSE_LOCATION in result.grantedPermissions
            ) {
                requestPermissions(listOf(PermissionManager.Permission.ACCESS_BACKGROUND_LOCATION)) {
                    if (continuation.isActive) continuation.resume(result)
                }
            } else if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }
}
