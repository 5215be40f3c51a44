/*
 * Renders a carousel block whose items are block lists. Each measured height is stored in the
 * shared screen state under the block's id and read back as the carousel's parent max height on
 * later compositions. Every item is drawn through ItemsViewBuilder, whose factory builds a
 * BlocksViewBuilder behind a wrapped action interface that rewrites navigation before it reaches
 * the parent.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState
import ua.a_2

class CarouselBlockViewBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards a_2>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState
    ) {
        // Non-matching blueprints fail fast; after this check the blueprint is a
        // CarouselBlockViewBlueprint.
        if (blueprint !is CarouselBlockViewBlueprint) {
            throw InvalidParameterException("CarouselBlockViewBuilder only supports CarouselBlockViewBlueprint.")
        }
        val density = LocalDensity.current
        // 計測した高さを次回の表示用のヒントとして保持する
        val size = modifier.onSizeChanged {
            // The pixel height is converted with the current density, so 300 px at density 2.0 is
            // stored as 150.dp; each size change overwrites the earlier entry.
            atomScreenState.carouselBlockHeightHints[blueprint.id] = with(density) { it.height.toDp() }
        }
        // Until a measurement exists for this id, the hint is 0.dp.
        Carousel(
            modifier = size,
            blueprint = blueprint,
            parentMaxHeight = atomScreenState.carouselBlockHeightHints[blueprint.id] ?: 0.dp,
        ) {
            // The factory takes the first element of its list and casts it, so an empty list or a
            // different blueprint type makes it throw.
            ItemsViewBuilder(
                alignment = it.alignment,
                builders = builders,
                initialComposableBuilderFactory = ComposableBuilderFactory { bps, modifier ->
                    BlocksViewBuilder(
                        modifier = modifier,
                        builders = builders,
                        blueprint = bps.first() as BlockListBlockViewBlueprint,
                        atomInterface = AtomInterface(
                            onAction = {
                                atomInterface.onAction((it as? Action.Navigate)?.linkTo?.let {
                                    // A Navigate with a non-null linkTo becomes NavigateToSpace
                                    // with navigation shown on landing; any other action, or a
                                    // Navigate whose linkTo is null, is forwarded unchanged.
                                    Action.NavigateToSpace(it, shouldShowNavigationWhenLandingToSpace = true)
                                } ?: it)
                            },
                        ),
                        atomScreenState = atomScreenState
                    )
                },
                specifiedSpaceViewBlueprints = listOf(listOf(it)),
                axis = Axis.Horizontal,
                orientation = Orientation.Vertical,
                atomInterface = atomInterface,
                atomScreenState = atomScreenState
            )
        }
    }
}
