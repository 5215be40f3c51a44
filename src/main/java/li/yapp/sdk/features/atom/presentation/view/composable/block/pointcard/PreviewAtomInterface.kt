/*
 * Implements AtomInterface with empty methods, so composables that need one can render in previews
 * without handling events or measurements.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class PreviewAtomInterface : AtomInterface {
    override fun event(event: AtomInterface.Event) {}
    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
    }
}
