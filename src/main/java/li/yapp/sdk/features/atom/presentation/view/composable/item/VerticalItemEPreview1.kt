/*
 * An AtomInterface whose methods do nothing, so that item E can be composed when no view model is
 * attached.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemEPreview1 : AtomInterface {
    override fun reportSpaceMeasurementResult(
        contentsHeight: Dp,
        margin: RectDp,
        padding: RectDp
    ) { }

    override fun event(event: AtomInterface.Event) { }
}
