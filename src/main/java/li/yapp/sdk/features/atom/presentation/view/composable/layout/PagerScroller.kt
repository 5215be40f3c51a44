/*
 * Moves a pager one item forward or back with a tween, waits the same duration again, then snaps
 * to the current page if scrolling stopped between pages. Each scroll cancels the pending snap job
 * first, so an older snap cannot cut into a new scroll.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx: Float,
    val itemSpacingPx: Float,
    val durationMillis: Int,
) {
    private var job: Job? = null

    // 次にスクロールする
    suspend fun animateScrollToNext() {
        job?.cancel()

        // Remaining page fraction in pixels plus one spacing gap: offset 0.25, width 300 and
        // spacing 20 give 0.75 * 300 + 20 = 245 px.
        val nextItemPageOffset: Float = 1.0f - pagerState.currentPageOffset
        val nextItemPagePxOffset: Float = nextItemPageOffset * itemWidthPx + itemSpacingPx

        pagerState.animateScrollBy(
            nextItemPagePxOffset,
            animationSpec = tween(durationMillis),
        )

        // After the animation, snap to the current page if it stopped between pages
        coroutineScope {
            // coroutineScope waits for this job, so the call returns only after the delay and
            // snap.
            this@PagerScroller.job = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffset) > 0.0f) {
                    pagerState.scrollToPage(pagerState.currentPage)
                }
            }
        }
    }

    // 前にスクロールする
    suspend fun animateScrollToPrev() {
        job?.cancel()

        // Mirror of the forward case, negated in the scroll call: offset 0 gives 1 * 300 + 20 =
        // 320 px backwards.
        val prevItemPageOffset: Float = pagerState.currentPageOffset + 1.0f
        val prevItemPagePxOffset: Float = prevItemPageOffset * itemWidthPx + itemSpacingPx

        pagerState.animateScrollBy(
            -prevItemPagePxOffset,
            animationSpec = tween(durationMillis),
        )

        // After the animation, snap to the current page if it stopped between pages
        coroutineScope {
            this@PagerScroller.job = launch {
                delay(durationMillis.toLong())
                if (abs(pagerState.currentPageOffset) > 0.0f) {
                    pagerState.scrollToPage(pagerState.currentPage)
                }
            }
        }
    }
}
