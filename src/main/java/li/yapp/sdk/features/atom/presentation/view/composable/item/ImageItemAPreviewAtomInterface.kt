/*
 * Supplies an AtomInterface whose two overrides do nothing, so calls for measurement results or
 * events are accepted and dropped without any effect.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class ImageItemAPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // do nothing
    }

}
