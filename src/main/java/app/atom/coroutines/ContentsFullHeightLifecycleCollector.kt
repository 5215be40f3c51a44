/*
 * Ties the full-height collection to the fragment's view lifecycle. A new collector starts each
 * time the view reaches STARTED, and it is cancelled when the view drops below STARTED.
 */
package app.atom.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.features.atom.presentation.view.AtomFragment

class ContentsFullHeightLifecycleCollector(
    private val fragment: AtomFragment,
    private val dialog: FragmentPopupDialog
) {
    suspend fun run() {
        // viewLifecycleOwner throws if the fragment has no view yet. It also makes collection stop
        // together with the view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ContentsFullHeightCollector(fragment, dialog).run()
        }
    }
}
