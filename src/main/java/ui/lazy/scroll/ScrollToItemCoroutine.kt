package ui.lazy.scroll

import A1.c_2

import b0.g0_2

import i0.t_2
import i0.x_2

class ScrollToItemCoroutine(
    private val itemOffsets: Map<Int, Float>,
    private val index: Int,
    private val items: List<*>,
    private val density: c_2,
    private val animate: Boolean,
    private val listState: x_2,
    private val viewportHeight: Float,
) {
    suspend fun run() {
        // Wraps the index into range; an empty list divides by zero and throws. Example: index 7
        // with 5 items reads offset 2.
        val itemIndex = index % items.size
        val height = itemOffsets[itemIndex] ?: 0.0f
        // Negative offset that centers the item within the viewport.
        val offset = -density.R((viewportHeight - height) / 2).toInt()
        if (animate) {
            listState.scroll(g0_2.Default, t_2(listState, index, offset, null))
        }
        else {
            listState.d(index, offset)
        }
    }
}
