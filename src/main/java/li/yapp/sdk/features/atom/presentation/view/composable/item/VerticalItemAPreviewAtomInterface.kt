/*
 * Defines an AtomInterface whose reportSpaceMeasurementResult and event both do nothing, so any
 * calls made on it have no effect whatsoever.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class VerticalItemAPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // Do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // Do nothing
    }

}
