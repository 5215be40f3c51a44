/*
 * Wraps a redirect fragment's recovery step as a no-argument function that an error view can keep
 * as a callback and run later.
 */
package app.redirect.fragment

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment

// type 0 reloads the data; any other type navigates back.
internal class ReloadOrBackAction(
    val fragment: YLRedirectFragment,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }
            else -> {
                // Silently does nothing when the fragment has no activity.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
