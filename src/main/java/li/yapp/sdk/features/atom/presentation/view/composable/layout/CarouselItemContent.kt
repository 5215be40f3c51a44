/*
 * Wraps a composable item renderer so that every carousel item gets the same top and bottom
 * padding.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

class CarouselItemContent(
    private val content: @Composable (ViewBlueprint, Modifier) -> Unit,
    private val topPadding: Dp,
    private val bottomPadding: Dp
) {
    @Composable
    operator fun invoke(blueprint: ViewBlueprint, modifier: Modifier) = content(
        blueprint,
        modifier.padding(
            top = topPadding.composeDp,
            bottom = bottomPadding.composeDp
        )
    )
}
