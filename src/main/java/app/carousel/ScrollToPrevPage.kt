/*
 * Animates the carousel one page back, and does nothing while scrollerState holds no scroller.
 */
package app.carousel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

private suspend fun CoroutineScope.scrollToPrevPage(
    scrollerState: MutableState<PagerScroller?>
) {
    scrollerState.value?.animateScrollToPrev()
}
