/*
 * Records a laid-out page's measured width, in pixels, into shared Compose state.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class PagerPageWidthListener(
    private val pageWidthState: MutableState<Int>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val pageWidth = coordinates.size.width
        // Whatever reads this state sees the new width on its next read.
        pageWidthState.value = pageWidth
    }
}
