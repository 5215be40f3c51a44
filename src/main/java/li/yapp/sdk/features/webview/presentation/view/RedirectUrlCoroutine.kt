/*
 * Passes a URL to the router together with the web view's current URL, and shows any router error
 * in a snackbar. Success and unsupported results need no action here.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.content.Context
import android.webkit.WebView
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar

internal suspend fun redirectUrl(fragment: YLCustomDetailFragment, url: String, webView: WebView, context: Context) {
    when (val result = YLRouter.redirectToUrl(fragment, url, webView.url ?: "")) {
        is Router.RedirectResult.Error -> {
            fragment.requireActivity().makeSnackbar(fragment.requireView(), result.errorMessage.get(context))
                .show()
        }

        is Router.RedirectResult.Success,
        Router.RedirectResult.Unsupported,
        -> { }
    }
}
