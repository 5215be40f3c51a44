/*
 * AtomInterface for previewing the QR-code point card. Both callbacks ignore their arguments, so
 * measurement reports and click events go nowhere.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class PointCardQRCodePreviewAtomInterface : AtomInterface {
    override fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {
        // do nothing.
    }

    override fun event(event: AtomInterface.Event) {
        // do nothing.
    }
}
