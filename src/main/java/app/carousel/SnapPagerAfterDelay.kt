package app.carousel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller
import kotlin.math.abs

private suspend fun CoroutineScope.snapPagerAfterDelay(scroller: PagerScroller) {
    // Waits for the scroller's animation duration before checking where it settled.
    delay(scroller.durationMillis.toLong())
    // Settle on the current page if the pager was left between pages
    if (abs(scroller.pagerState.currentPageOffsetFraction) > 0f)
        // Jumps without animation to the current page with zero offset.
        scroller.pagerState.scrollToPage(scroller.pagerState.currentPage, 0f)
}
