package li.yapp.sdk.features.healthcare.domain.permission

import androidx.fragment.app.FragmentActivity

/**
 * Tells whether the app may read the step data of the device's health data store.
 */
interface HealthCarePermissionChecker {
    suspend fun checkPermission(activity: FragmentActivity): Boolean
}
