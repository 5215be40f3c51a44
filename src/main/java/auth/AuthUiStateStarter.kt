/*
 * Collects uiState only while the fragment's view is STARTED, so collection is tied to the view's
 * lifecycle rather than the fragment's.
 */
package auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment

suspend fun AuthUiStateStarter(fragment: YLAuthFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        AuthUiStateCollector(fragment)
    }
}
