/*
 * Called with the measured carousel size, it stores the height and builds a new PagerScroller from
 * the width. Item width and page spacing are fractions of the width: a width of 1000 with
 * fractions 0.8 and 0.05 gives 800 and 50. The new scroller replaces the one in scrollerState.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.google.accompanist.pager.PagerState
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint

class PagerScrollerUpdater(
    private val pagerState: PagerState,
    private val pageSpacingFraction: Float,
    private val blueprint: CarouselViewBlueprint,
    private val sizeState: MutableState<Int>,
    private val contentState: State<CarouselViewBlueprint.Content>,
    private val scrollerState: MutableState<PagerScroller?>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        sizeState.value = size.height
        scrollerState.value = PagerScroller(
            pagerState,
            (size.width * contentState.value.itemWidthFraction),
            (size.width * pageSpacingFraction),
            (blueprint.animationSettings.transitionDuration * 1000).toInt()
        )
    }
}
