/*
 * Fetches the settings JSON through the view model and uses it to set up the fragment. It stores
 * the feed and its first link, installs the web view client, and then either loads that link in
 * the web view or hands it to the router. canGoBack and isAutoReloading come from the feed's
 * parsed category. A failed fetch goes to handleException with a block that still loads the link.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.extension.isHttpOrHttps
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView

internal suspend fun YLCustomDetailFragment.fetchSettings(activity: FragmentActivity, webView: YLSwipeRefreshWebView) {
    viewModel.fetchSettingsJSON().onSuccess { json ->
        feed = json.feed
        // タブバーのリンク
        tabbarLink = json.feed.link[0]
        // WebViewの読み込み
        setWebViewClient(webFormAutoCompleteRepository)
        // Swipe-to-refresh is switched only in web view mode, so other modes keep their current
        // state.
        if (isWebView) {
            swipeLayout?.isEnabled = isSwipeRefreshEnabled
        }
        val href = tabbarLink.href
        // Only http or https links open inside the web view. Any other scheme goes to the router.
        if (Uri.parse(href).isHttpOrHttps()) {
            loadUrl(
                activity = activity,
                webView = webView,
                url = href,
                mapOfExtraHeaders = getExtraHeaders(
                    activity = activity,
                    hrefUrl = href,
                ),
            )
            // Auto-reload stays false when the feed or its parsed category is null.
            isAutoReloading = feed?.getParsedCategory(activity)?.isAutoReloading ?: false
        } else {
            when (val result = YLRouter.redirectToUrl(this, tabbarLink.href)) {
                is Router.RedirectResult.Error -> {
                    // The snackbar is shown only while a context is available.
                    context?.let {
                        requireActivity().makeSnackbar(requireView(), result.errorMessage.get(context = it))
                            .show()
                    }
                }

                is Router.RedirectResult.Success -> {
                    // After a successful redirect, full-screen and no-navigation-bar hosts are
                    // finished; other hosts stay open. (NoNavigationBarActivity, the other such
                    // host, is not in this build yet.)
                    if (getActivity() is FullScreenFragmentActivity) {
                        getActivity()?.finish()
                    }
                }

                is Router.RedirectResult.Unsupported -> {}
            }
        }
        // canGoBack is set after either branch. observeGoBack reads it later to decide whether
        // back requests may move the web view.
        canGoBack = feed?.getParsedCategory(activity)?.canGoBack ?: false
    }.onFailureWithoutCancel { throwable ->
        handleException(activity, throwable) {
            // tabbarLink is assigned only in the success branch, so this block loads whatever link
            // the fragment already holds.
            loadUrl(
                activity = activity,
                webView = webView,
                url = tabbarLink.href,
                mapOfExtraHeaders = getExtraHeaders(
                    activity = activity,
                    hrefUrl = tabbarLink.href,
                ),
            )
        }
    }
}
