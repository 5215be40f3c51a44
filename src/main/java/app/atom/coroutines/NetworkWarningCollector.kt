/*
 * Collects the view model's networkWarning flow into an ErrorSnackbarCollector bound to the given
 * fragment and view.
 */
package app.atom.coroutines

import android.view.View
import li.yapp.sdk.features.atom.presentation.view.AtomFragment

class NetworkWarningCollector(
    private val fragment: AtomFragment,
    private val view: View
) {
    suspend fun run() {
        fragment.viewModel.networkWarning.collect(
            ErrorSnackbarCollector(fragment, view)
        )
    }
}
