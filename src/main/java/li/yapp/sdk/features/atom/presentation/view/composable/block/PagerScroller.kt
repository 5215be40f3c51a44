/*
 * Moves a pager one page forward or back with a timed scroll by a pixel distance, then snaps to
 * the current page.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx:Float,
    val itemSpacingPx: Float,
    val durationMillis: Int,
) {

    /**
     * Snap job of the latest call. It is not part of equals or hashCode because it is outside the
     * constructor.
     */
    private var scrollJob: Job? = null

    suspend fun animateScrollToNext() {


        val pageOffsetFraction = pagerState.currentPageOffsetFraction

        scrollJob?.cancel()

        // Rest of the current page plus the spacing up to the next page
        val scrollPositionPx =  itemWidthPx * (1 - pageOffsetFraction)  + itemSpacingPx

        // Example: itemWidthPx 300, itemSpacingPx 16 and offset fraction 0.2 give 300 × 0.8 + 16 =
        // 256px.
        pagerState.animateScrollBy(
            scrollPositionPx,
            tween(durationMillis)
        )

        // coroutineScope waits for the launched snap, so this returns only after scrollToPage
        // aligns the pager. A later call cancels that job first.
        coroutineScope {
            scrollJob = launch {
                pagerState.scrollToPage(pagerState.currentPage)
            }
        }
    }

    suspend fun animateScrollToPrev() {

        val pageOffsetFraction = pagerState.currentPageOffsetFraction

        // Back over the scrolled part of the current page, a whole page and the spacing
        val scrollPositionPx =  -((pageOffsetFraction + 1) * itemWidthPx  + itemSpacingPx)

        scrollJob?.cancel()

        // With the same sizes, offset 0.2 gives −(1.2 × 300 + 16) = −376px, and offset 0 gives
        // −316px.
        pagerState.animateScrollBy(
            scrollPositionPx,
            tween(durationMillis)
        )


        coroutineScope {
            scrollJob = launch {
                pagerState.scrollToPage(pagerState.currentPage)
            }
        }
    }

}
