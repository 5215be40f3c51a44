/*
 * Collects view actions only while the fragment is RESUMED. Collection is cancelled on pause and
 * restarted fresh on each resume.
 */
package app.form2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

class ViewActionLifecycleCollector(
    private val fragment: Form2InputPageFragment
) {
    suspend fun run() {
        // Uses the fragment's own lifecycle here, not viewLifecycleOwner.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ViewActionCollector2(fragment).run()
        }
    }
}
