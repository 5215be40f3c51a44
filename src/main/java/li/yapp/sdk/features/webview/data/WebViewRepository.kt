/*
 * Fetches WebView settings from the API, wrapping the call in runCatching so failures come back as
 * a failed Result instead of being thrown.
 */
package li.yapp.sdk.features.webview.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON

/**
 * WebViewを利用するために必要なデータを取得するためのリポジトリ
 *
 */
class WebViewRepository(private val apiService: YLService) {
    /**
     * WebView設定ファイルダウンロード
     */
    suspend fun fetchSettingsJSON(apiUrl: String): Result<YLCustomDetailJSON> = runCatching {
        apiService.requestWebViewSettings(apiUrl)
    }
}
