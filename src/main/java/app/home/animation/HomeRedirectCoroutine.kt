/*
 * Follows the same error-snackbar flow as the flip variant, but for the plain home fragment, and
 * passes the fragment itself to the router instead of its activity.
 */
package app.home.animation

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment

class HomeRedirectCoroutine(private val fragment: YLHomeFragment, private val entry: YLHomeJSON.Entry) {

    suspend fun run() {
        // A null result or any result other than an error shows nothing.
        YLRouter.redirectToActivity(fragment ,entry)?.let {
            (it as? Router.RedirectResult.Error)?.run {
                fragment.requireActivity().makeSnackbar(
                    fragment.requireView(),
                    errorMessage.get(fragment.requireContext()),
                    0
                ).show()
            }

        }
    }
}
