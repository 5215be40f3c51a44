/*
 * Waits the blueprint's auto-scroll delay, then advances the pager one page unless the coroutine
 * was cancelled or auto-scroll was turned off in the meantime.
 */
package app.carousel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

private suspend fun CoroutineScope.autoScrollCarousel(
    blueprint: CarouselBlockViewBlueprint,
    autoScrollFlag: MutableState<Boolean>,
    scrollerState: MutableState<PagerScroller?>
) {
    // The delay is scaled by 1000 into milliseconds, so 2.5 waits 2500 ms.
    delay((blueprint.animationSettings.autoScrollDelay * 1000).toLong())
    if (isActive && autoScrollFlag.value) {
        // Does nothing when no scroller is set.
        scrollerState.value?.animateScrollToNext()
    }
}
