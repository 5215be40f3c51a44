/*
 * Click handler for the next control: it clears the isScrolling flag, then asks the current
 * scroller to animate forward.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CarouselNextClick(
    private val scope: CoroutineScope,
    private val isScrolling: MutableState<Boolean>,
    private val scrollerState: MutableState<PagerScroller?>
) : () -> Unit {

    override fun invoke() {
        isScrolling.value = false
        // If scrollerState is still null, the launched coroutine does nothing.
        scope.launch { scrollerState.value?.animateScrollToNext() }
    }
}
