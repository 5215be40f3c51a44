package li.yapp.sdk.features.webview.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import javax.inject.Inject

/**
 * The part of the app's design a web view screen draws itself: the screen background.
 */
class WebViewDesignSettingsUseCase @Inject constructor(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {
    fun observe(): Flow<ApplicationDesignSettings.Background> =
        getApplicationDesignSettingsUseCase.observe()
            .map { it.background }
            .distinctUntilChanged()
}
