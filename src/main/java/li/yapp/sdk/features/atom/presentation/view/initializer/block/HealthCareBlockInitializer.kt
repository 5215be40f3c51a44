package li.yapp.sdk.features.atom.presentation.view.initializer.block

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import healthcare.launchPermissionCheck
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionSerialExecutor
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase

/**
 * Runs when an atom page of [fragment] shows a health care block: when today's steps may not be
 * read (the health data store refuses them), the block's permission check runs, one permission
 * request of the screen at a time ([permissionExecutor]); the page is loaded again once the steps
 * may be read, so the block shows them instead of asking for the permission. The health data
 * permission goes through [permissionChecker], not through the screen's runtime-permission
 * manager that the graph also hands over ([permissionManager]).
 */
class HealthCareBlockInitializer @Inject constructor(
    private val fragment: Fragment,
    permissionManager: PermissionManager,
    private val healthCareUseCase: HealthCareUseCase,
    val permissionChecker: HealthCarePermissionChecker,
    val permissionExecutor: PermissionSerialExecutor,
) {

    /** Starts [initialize] on the screen for the page's [atomViewModel]. */
    fun start(atomViewModel: AtomInterface) {
        val activity = fragment.activity ?: return
        fragment.lifecycleScope.launch { initialize(activity, atomViewModel) }
    }

    suspend fun initialize(activity: FragmentActivity, atomViewModel: AtomInterface) {
        if (healthCareUseCase.getTodaySteps().exceptionOrNull() !is SecurityException) return
        launchPermissionCheck(this, activity, atomViewModel)
    }
}
