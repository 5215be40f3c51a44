/*
 * Runs the network warning collection only while the fragment's view is at least STARTED. It
 * cancels the collection on stop and starts a fresh collector on each restart.
 */
package app.atom.coroutines

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.atom.presentation.view.AtomFragment

class NetworkWarningLifecycleCollector(
    private val fragment: AtomFragment,
    private val view: View
) {
    suspend fun run() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so run must be launched in
        // its own coroutine.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NetworkWarningCollector(fragment, view).run()
        }
    }
}
