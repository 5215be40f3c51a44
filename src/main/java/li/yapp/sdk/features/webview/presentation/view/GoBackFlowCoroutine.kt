/*
 * On each go-back request, steps the web view back one page while the fragment is at least
 * created. This happens only if canGoBack is set and the history allows it.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun YLCustomDetailFragment.observeGoBack() {
    goBackRequestFlow.flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.CREATED).collect {
        webView?.let { webView ->
            if (canGoBack) {
                if (webView.canGoBack()) {
                    webView.goBack()
                }
            }
        }
    }
}
