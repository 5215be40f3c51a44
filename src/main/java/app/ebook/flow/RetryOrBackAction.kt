/*
 * Error-view action for YLBookFragment. Action 0 hides the error view and reloads; any other value
 * sends a back press, which does nothing if the fragment is detached.
 */
package app.ebook.flow

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

class RetryOrBackAction(private val fragment: YLBookFragment, private val action: Int) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.hideErrorView()
                fragment.reloadData()
            }

            else -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
