/*
 * Renders one pager page: it looks up the page's blueprint by index, builds a full-size modifier
 * that may carry the distance-based scaling layer, and hands both to the content lambda.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

@OptIn(ExperimentalPagerApi::class)
private class PagerPageContent(
    private val content: @Composable (ViewBlueprint, Modifier) -> Unit,
    private val blueprintProvider: (Int) -> ViewBlueprint,
    private val applyGraphicsLayer: Boolean,
) :
    @Composable PagerScope.(page: Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        val blueprint = blueprintProvider(index)
        val itemModifier = Modifier
            .fillMaxSize()
            .run {
                if (applyGraphicsLayer) {
                    // The layer block is remembered per pagerScope and index, so recompositions
                    // reuse one instance and a new one is built only when either key changes.
                    graphicsLayer(remember(pagerScope, index) { PagerGraphicsLayerBlock(pagerScope, index) })
                } else {
                    this
                }
            }
        // The caller's content decides where itemModifier goes; if it never applies it, the page
        // is not filled or scaled.
        content(blueprint, itemModifier)
    }
}
