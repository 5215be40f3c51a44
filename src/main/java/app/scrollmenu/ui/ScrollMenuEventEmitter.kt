/*
 * Adapts a fragment into one flow collector for two event streams, choosing the handler by kind.
 */
package app.scrollmenu.ui

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal class ScrollMenuEventEmitter(
    private val fragment: YLScrollMenuFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 expects ErrorType values and shows a snackbar; any other kind expects Int page
        // indices and sends screen tracking.
        when (kind) {
            0 -> {
                val errorType = value as ErrorType
                fragment.showReloadDataErrorSnackbar(errorType = errorType)
            }
            else -> {
                val index = value as Int
                fragment.sendScreenTrackingForScrollMenu(index)
            }
        }
    }
}
