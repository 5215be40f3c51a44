/*
 * Asks the router to redirect a flip-home entry and, if it returns an error result, shows that
 * error's message in a snackbar over the fragment's view. A null or non-error result shows
 * nothing. The fragment must be attached and have a view, because requireActivity and requireView
 * throw otherwise.
 */
package app.home.animation

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment

class HomeFlipRedirectCoroutine(private val fragment: YLHomeFlipAnimationFragment, private val entry: YLHomeJSON.Entry) {

    suspend fun run() {
        YLRouter.redirectToActivity(fragment.requireActivity() ,entry)?.let {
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
