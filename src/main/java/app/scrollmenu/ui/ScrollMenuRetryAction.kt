/*
 * Supplies the error view's callbacks: kind 0 hides the error view and reloads, any other kind
 * triggers back navigation.
 */
package app.scrollmenu.ui

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class ScrollMenuRetryAction(
    private val fragment: YLScrollMenuFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }
            else -> {
                // Does nothing when the fragment has no activity.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
