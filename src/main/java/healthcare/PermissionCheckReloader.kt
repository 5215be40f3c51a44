/*
 * Asks the initializer's permission checker about the given activity and sends the view model a
 * ReloadContent event only when the check returns true, otherwise doing nothing.
 */
package healthcare

import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import androidx.fragment.app.FragmentActivity

internal suspend fun reloadIfPermitted(
    initializer: HealthCareBlockInitializer,
    activity: FragmentActivity,
    atomViewModel: AtomInterface,
) {
    if (initializer.permissionChecker.checkPermission(activity)) {
        atomViewModel.event(AtomInterface.Event.ReloadContent)
    }
}
