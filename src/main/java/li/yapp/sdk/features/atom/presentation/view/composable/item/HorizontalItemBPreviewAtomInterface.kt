/*
 * Implements AtomInterface with empty bodies, so every click event and space measurement report
 * passed to it is ignored here.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class HorizontalItemBPreviewAtomInterface : AtomInterface {
    override fun event(event: AtomInterface.Event) {}
    override fun reportSpaceMeasurementResult(
        contentsHeight: Dp,
        margin: RectDp,
        padding: RectDp
    ) {
    }
}
