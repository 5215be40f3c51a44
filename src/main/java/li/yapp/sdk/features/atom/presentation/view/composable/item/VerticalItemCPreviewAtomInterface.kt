/*
 * Implements AtomInterface with empty overrides, so any space measurement report or event handed
 * to it is ignored and causes no change.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class VerticalItemCPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // Do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // do nothing
    }

}
