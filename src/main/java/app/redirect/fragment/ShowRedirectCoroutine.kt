/*
 * Redirects the fragment's activity to a link and, on a router error, shows the error message in a
 * snackbar.
 */
package app.redirect.fragment

import android.os.Bundle
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment

internal suspend fun YLRedirectFragment.showRedirectCoroutine(
    link: String,
    bundle: Bundle?,
) {
    val result = YLRedirectConfig.from(this)
        .fakeEntry(link)
        .bundle(bundle)
        .skipBackstack()
        .build()
        .redirect(this.requireActivity())
    if (result is Router.RedirectResult.Error) {
        // No snackbar is shown if the fragment has lost its view or activity by the time the
        // redirect returns.
        val view = view ?: return
        val context = activity ?: return
        context.makeSnackbar(
            view,
            result.errorMessage.get(context)
        ).show()
    }
}
