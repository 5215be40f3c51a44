/*
 * Gives an AtomInterface implementation that discards every measurement report and every event,
 * because both override bodies are empty and return nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class TextItemAPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // Do nothing
    }

}
