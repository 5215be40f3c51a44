package healthcare

import li.yapp.sdk.features.atom.presentation.view.initializer.block.HealthCareBlockInitializer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import s2.E_2

internal suspend fun reloadIfPermitted(
    initializer: HealthCareBlockInitializer,
    activity: E_2,
    atomViewModel: AtomInterface,
) {
    // Content is reloaded only when permission is granted; otherwise nothing happens.
    if (initializer.permissionChecker.checkPermission(activity)) {
        atomViewModel.event(AtomInterface.Event.ReloadContent)
    }
}
