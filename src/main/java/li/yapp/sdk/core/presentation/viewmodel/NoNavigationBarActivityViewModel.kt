package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * View model of the activity that shows a screen without the app's navigation bar: it follows the
 * app's design settings and tells whether the status bar draws dark icons (a light style).
 */
class NoNavigationBarActivityViewModel(
    private val designSettingsUseCase: GetApplicationDesignSettingsUseCase,
) : ViewModel() {

    val isAppearanceLightStatusBars: Flow<Boolean> by lazy {
        designSettingsUseCase.observe()
            .map { it.statusBar.style == StatusBarStyleType.LIGHT }
            .distinctUntilChanged()
    }
}
