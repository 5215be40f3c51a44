/*
 * Implements AtomInterface with bodies that ignore every argument, so measurement reports and
 * events sent to it have no effect at all.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

private class HorizontalItemCPreviewAtomInterface : AtomInterface {

    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // do nothing
    }

    override fun event(event: AtomInterface.Event) {
        // do nothing
    }

}
