/*
 * Loads a deep link in the web view only when the use case allows it, and otherwise shows a
 * snackbar.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar

internal suspend fun YLCustomDetailFragment.deeplinkCheck(url: String) {
    if (allowDeeplinkUseCase.isDeeplinkAllowed(url)) webView?.loadUrl(url)
    else requireActivity().makeSnackbar(requireView(), R.string.exception_disallow_deep_link).show()
}
