/*
 * Routes a deep link through the main activity's view model. If the result is an Error, its
 * message is shown in a snackbar over the binding's root view.
 */
package li.yapp.sdk.core.presentation.view

import android.net.Uri
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar

private suspend fun YLMainDeepLinkHandler(
    activity: YLMainActivity,
    dstLink: Uri,
    srcLink: String,
) {
    val result: Router.RedirectResult =
        activity.viewModel.executeDeepLink(activity, dstLink, srcLink)
    if (result is Router.RedirectResult.Error) {
        activity
            .makeSnackbar(activity.binding.root, result.errorMessage.get(activity), 0)
            .show()
    }
}
