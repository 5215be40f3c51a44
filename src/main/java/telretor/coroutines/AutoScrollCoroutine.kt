/*
 * Scrolls a horizontal carousel forward by about one item after each interval. It stops when the
 * scope is cancelled or when there is no linear layout manager or visible child.
 */
package telretor.coroutines

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell

internal suspend fun CoroutineScope.autoScroll(cell: YLBioCarouselCell, recyclerView: HorizontalRecyclerView) {
    while (true) {
        if (!isActive) return

        // The interval is in seconds, so a value of 3 waits 3000 ms.
        delay(cell.autoScrollTimeInterval.toLong() * 1000)

        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return

        val scrollX = recyclerView.getScrollX()
        // The scroll distance is the first visible item's width plus the current horizontal scroll
        // offset.
        val offset = firstVisibleView.width + scrollX
        recyclerView.smoothScrollBy(offset, 0)
    }
}
