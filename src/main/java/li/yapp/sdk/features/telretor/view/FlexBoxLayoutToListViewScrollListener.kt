/*
 * Adapts the scroll callbacks of a RecyclerView laid out by FlexboxLayoutManager to an
 * AbsListView.OnScrollListener. It translates scroll states and computes the first visible
 * position, the visible count and the total count. The last reported triple is cached, so onScroll
 * is forwarded only when one of the three values changes. The wrapped listener always receives
 * null as its view.
 */
package li.yapp.sdk.features.telretor.view

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

/**
 * RecyclerViewのスクロールを[AbsListView.OnScrollListener]に通知するリスナー
 * RecyclerViewにくっつけて使う
 */
internal class FlexBoxLayoutToListViewScrollListener(
    private val scrollListener: AbsListView.OnScrollListener
) : RecyclerView.OnScrollListener() {
    companion object {
        /**
         * Passed for any RecyclerView scroll state other than the three mapped ones.
         */
        const val UNKNOWN_SCROLL_STATE = Int.MIN_VALUE
    }

    /**
     * These start at -1. The total count is never negative, so the first onScrolled call always
     * reports.
     */
    private var firstVisiblePosition: Int = -1
    private var visibleCount: Int = -1
    private var itemCount: Int = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val state = when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            RecyclerView.SCROLL_STATE_DRAGGING -> AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            RecyclerView.SCROLL_STATE_SETTLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
            else -> UNKNOWN_SCROLL_STATE
        }
        scrollListener.onScrollStateChanged(null, state)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requires a FlexboxLayoutManager; the cast fails for any other layout manager.
        val layoutManager = recyclerView.layoutManager as FlexboxLayoutManager
        // 表示中の最初の子Viewを取得する
        val firstVisibleView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
        // Is -1 when no view is attached at the first visible position.
        val firstVisiblePosition = firstVisibleView?.let { layoutManager.getPosition(it) } ?: -1
        // Counts the positions from first to last inclusive, so three visible items at positions 5..7
        // give 3; a missing first or last view gives 0.
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = if (firstVisiblePosition == -1 || lastVisiblePosition == RecyclerView.NO_POSITION) 0 else abs(lastVisiblePosition - firstVisiblePosition) + 1
        // A missing adapter counts as zero items.
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        if (firstVisiblePosition != this.firstVisiblePosition || visibleItemCount != this.visibleCount || totalItemCount != this.itemCount) {
            scrollListener.onScroll(null, firstVisiblePosition, visibleItemCount, totalItemCount)
            this.firstVisiblePosition = firstVisiblePosition
            this.visibleCount = visibleItemCount
            this.itemCount = totalItemCount
        }
    }
}
