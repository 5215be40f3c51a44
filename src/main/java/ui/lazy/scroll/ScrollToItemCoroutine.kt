/*
 * Scrolls a lazy list to index so that the item sits centered in the viewport, either animated or
 * at once. The item's height is read from itemOffsets and defaults to 0 when the key is missing.
 */
package ui.lazy.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ScrollToItemCoroutine(
    private val itemOffsets: Map<Int, Float>,
    private val index: Int,
    private val items: List<*>,
    private val density: Density,
    private val animate: Boolean,
    private val listState: LazyListState,
    private val viewportHeight: Float,
) {
    suspend fun run() {
        // Throws ArithmeticException when items is empty. For example, index 7 with 5 items reads
        // key 2, yet the scroll still targets the raw index 7.
        val itemIndex = index % items.size
        val height = itemOffsets[itemIndex] ?: 0.0f
        // Negative offset that centers the item within the viewport.
        val offset = -with(density) { Dp((viewportHeight - height) / 2).toPx() }.toInt()
        if (animate) {
            listState.animateScrollToItem(index, offset)
        }
        else {
            listState.scrollToItem(index, offset)
        }
    }
}
