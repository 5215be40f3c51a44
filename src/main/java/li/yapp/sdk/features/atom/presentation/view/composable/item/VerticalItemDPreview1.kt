/*
 * A no-op AtomInterface that ignores measurement reports and events, so item composables can be
 * drawn without a view model.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemDPreview1 : AtomInterface {
    override fun reportSpaceMeasurementResult(
        contentsHeight: Dp,
        margin: RectDp,
        padding: RectDp
    ) { }

    override fun event(event: AtomInterface.Event) { }
}
