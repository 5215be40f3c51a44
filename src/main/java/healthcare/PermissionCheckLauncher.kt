/*
 * Hands the permission check and possible content reload to the initializer's permission executor
 * instead of running them directly.
 */
package healthcare

import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import androidx.fragment.app.FragmentActivity

internal suspend fun launchPermissionCheck(
    initializer: HealthCareBlockInitializer,
    activity: FragmentActivity,
    atomViewModel: AtomInterface,
) {
    initializer.permissionExecutor.execute {
        reloadIfPermitted(initializer, activity, atomViewModel)
    }
}
