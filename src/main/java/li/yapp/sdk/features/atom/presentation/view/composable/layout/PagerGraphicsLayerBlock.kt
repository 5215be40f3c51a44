/*
 * Scales a pager page by its distance from the current scroll position, shrinking it from full
 * size down to 80%.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.accompanist.pager.PagerScope
import kotlin.math.abs

internal class PagerGraphicsLayerBlock(
    private val pagerScope: PagerScope,
    private val page: Int,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Example: currentPage 2, page 3, currentPageOffset 0.5 gives -0.5, so scaleFactor is 0.5
        // and scale is 0.5 + 0.5 × 0.8 = 0.9.
        val pageOffset = ((pagerScope.currentPage - page) + pagerScope.currentPageOffset)
        val scaleFactor = (1f - abs(pageOffset).coerceIn(0f, 1f))
        val maxScale = 1f
        val minScale = 0.8f
        val scale = scaleFactor * maxScale + (1 - scaleFactor) * minScale
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
