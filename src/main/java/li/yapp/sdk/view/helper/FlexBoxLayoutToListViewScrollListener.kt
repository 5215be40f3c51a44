/*
 * Lets a RecyclerView laid out by FlexboxLayoutManager drive an AbsListView.OnScrollListener.
 * onScrollStateChanged turns RecyclerView scroll states into their list equivalents. onScrolled
 * works out the first visible position, the visible count and the total count. It forwards them
 * only when one of them differs from the last values sent, which are cached in three fields. Both
 * callbacks pass null as the list view.
 */
package li.yapp.sdk.view.helper

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

/**
 * FlexboxLayoutManagerを使ったRecyclerViewのスクロールを、ListViewのScrollListenerと互換させるためのListener
 * @param scrollListener スクロールイベントの通知先
 */
internal class FlexBoxLayoutToListViewScrollListener(
    private val scrollListener: AbsListView.OnScrollListener
) : RecyclerView.OnScrollListener() {

    /**
     * The caches start at -1. With nothing visible, firstVisiblePosition is NO_POSITION (-1) but
     * visibleCount is 0, so the first onScrolled still forwards.
     */
    private var firstVisiblePosition = -1

    private var visibleItemCount = -1

    private var itemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Idle, dragging and settling map to idle, touch scroll and fling. Any other value becomes
        // UNKNOWN_SCROLL_STATE.
        val scrollState = when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            RecyclerView.SCROLL_STATE_DRAGGING -> AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            RecyclerView.SCROLL_STATE_SETTLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
            else -> UNKNOWN_SCROLL_STATE
        }
        // null stands in for the AbsListView because there is none; a receiver must not use it.
        scrollListener.onScrollStateChanged(null, scrollState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the RecyclerView uses another layout manager or none.
        val layoutManager = recyclerView.layoutManager as FlexboxLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // This counts the positions from first to last inclusive: first 3 and last 7 give 5; no
        // visible item gives 0.
        val visibleCount = if (firstVisiblePosition == RecyclerView.NO_POSITION) 0 else
            abs(firstVisiblePosition - layoutManager.findLastVisibleItemPosition()) + 1
        // A missing adapter counts as zero items.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (firstVisiblePosition != this.firstVisiblePosition || // 先頭にあたるポジションが変更されている
            visibleCount != visibleItemCount || // 見えているアイテムの数が変更されている
            itemCount != this.itemCount // 全体の数が変更されている
        ) {
            // onScrollが発火
            scrollListener.onScroll(
                null,
                firstVisiblePosition,
                visibleCount,
                itemCount
            )
            // The cache is updated only after forwarding, so the next comparison uses what the
            // listener last received.
            this.firstVisiblePosition = firstVisiblePosition
            visibleItemCount = visibleCount
            this.itemCount = itemCount
        }
    }

    companion object {
        /**
         * SCROLL_STATE_IDLEとも違うスクロール状態。
         */
        const val UNKNOWN_SCROLL_STATE = Integer.MIN_VALUE
    }

}
