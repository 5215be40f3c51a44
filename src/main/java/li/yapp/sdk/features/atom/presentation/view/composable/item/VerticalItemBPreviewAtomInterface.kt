/*
 * Provides an AtomInterface in which both overrides are empty, so measurement results and events
 * passed in are silently dropped each time.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class VerticalItemBPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // Do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // Do nothing
    }

}
