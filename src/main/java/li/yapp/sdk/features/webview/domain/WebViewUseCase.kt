package li.yapp.sdk.features.webview.domain

import li.yapp.sdk.features.webview.data.WebViewRepository
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import javax.inject.Inject

/**
 * Fetches the settings of a web view screen from its API URL.
 */
class WebViewUseCase @Inject constructor(
    private val repository: WebViewRepository,
) {
    suspend fun fetchSettingsJSON(apiUrl: String): Result<YLCustomDetailJSON> =
        repository.fetchSettingsJSON(apiUrl)
}
