/*
 * Combines a row's own scroll state and window bounds with those of the enclosing scrollable
 * container.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

/**
 * Bounds are fixed at construction, so a new instance is needed when the row moves. If the two
 * rects do not overlap, intersect yields a negative width or height.
 */
internal class HorizontalScrollContainerState(
    private val containerState: AtomScrollableContainerState,
    private val scrollState: LazyListState,
    bounds: Rect
) : AtomScrollableContainerState {

    // Visible part of the row's window bounds, clipped to the parent container
    override val containerBoundsInWindow: Rect = bounds.intersect(containerState.containerBoundsInWindow)

    /**
     * Evaluated on each read. It is true while the row or the parent container scrolls.
     */
    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress or containerState.isScrollInProgress

}
