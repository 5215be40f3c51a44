package li.yapp.sdk.features.healthcare.domain.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Tells whether the app may read the step data of the device's health data store.
 */
open class HealthCarePermissionChecker(private val context: Context) {

    open suspend fun checkPermission(activity: FragmentActivity): Boolean =
        ContextCompat.checkSelfPermission(activity, READ_STEPS) == PackageManager.PERMISSION_GRANTED

    /** Whether the permission has been given, without an activity at hand. */
    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, READ_STEPS) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** The health data store's permission to read step counts. */
        const val READ_STEPS = "android.permission.health.READ_STEPS"
    }
}
