/*
 * Renders a carousel block as a pager inside the block's box. `Content` checks the blueprint type,
 * collects the content flow as state and gives AtomContainer the box settings with empty padding.
 * For each position Carousel asks for, the item is found in the current content and drawn by the
 * builder registered for its exact class.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a carousel block: a pager over its items, each page drawn by the builder registered for
 * the item's blueprint class, inside the block's box (background, border, margin, corners).
 */
class CarouselBlockBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws instead of drawing nothing.
        if (blueprint !is CarouselBlockViewBlueprint) {
            throw InvalidParameterException("CarouselBlockBuilder only supports CarouselBlockViewBlueprint.")
        }
        // Collected without a lifecycle bound, so it keeps following the flow even while the page
        // is stopped.
        val content by blueprint.content.collectAsState()
        // Padding is empty, so the pager spans the inside of the box without an inset, while
        // margin, border and corners still come from the blueprint.
        AtomContainer(
            modifier = modifier,
            background = blueprint.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.border,
            margin = blueprint.margin,
            padding = RectDp.EMPTY,
            cornerRadius = blueprint.cornerRadius,
            elevation = blueprint.elevation,
        ) {
            // If content is null, or it holds 3 items and the position is 3, `getOrNull` yields
            // null and the page returns without drawing.
            Carousel(
                modifier = Modifier.fillMaxWidth(),
                blueprint = blueprint,
                contentPadding = 0.dp,
            ) { position ->
                val item = content?.items?.getOrNull(position)?.blueprint ?: return@Carousel
                // A builder is fetched from its provider on every call, with no `remember`. An
                // item class with no registered builder leaves its page empty.
                builders[item::class.java]?.get()?.Content(item, Modifier.fillMaxWidth(), atomInterface, atomScreenState)
            }
        }
    }
}
