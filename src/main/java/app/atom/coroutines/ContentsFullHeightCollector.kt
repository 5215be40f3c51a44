/*
 * Collects the Atom view model's contentsFullHeight flow and passes each value to a
 * FragmentUpdateCollector built for the popup dialog.
 */
package app.atom.coroutines

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.features.atom.presentation.view.AtomFragment

class ContentsFullHeightCollector(
    private val fragment: AtomFragment,
    private val dialog: FragmentPopupDialog
) {
    suspend fun run() {
        // collect keeps suspending while the flow is active, so run returns only when the flow
        // completes or the coroutine is cancelled.
        fragment.viewModel.contentsFullHeight.collect(FragmentUpdateCollector(dialog, 8))
    }
}
