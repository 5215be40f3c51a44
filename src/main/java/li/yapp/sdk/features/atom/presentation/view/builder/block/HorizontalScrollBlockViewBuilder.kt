/*
 * Renders a horizontally scrolling block whose items are block lists, using the same height-hint
 * scheme as the carousel: the measured height is stored in the screen state by block id and read
 * back as the parent max height. Each item is laid out through ItemsViewBuilder on a horizontal
 * axis. The item's own horizontal and vertical alignments override the defaults, and grid item
 * spans do not depend on item depth.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState
import ua.a_2

class HorizontalScrollBlockViewBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards a_2>
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState
    ) {
        // Non-matching blueprints fail fast; past this check the blueprint is a
        // HorizontalScrollBlockViewBlueprint.
        if (blueprint !is HorizontalScrollBlockViewBlueprint) {
            throw InvalidParameterException("HorizontalScrollViewBuilder only supports HorizontalScrollViewBlueprint.")
        }
        val density = LocalDensity.current
        // 計測した高さを次回の表示用のヒントとして保持する
        val size = modifier.onSizeChanged {
            // The height arrives in pixels and is stored in dp, so 240 px at density 3.0 becomes
            // 80.dp; the map entry is replaced on each size change.
            atomScreenState.horizontalScrollBlockHeightHints[blueprint.id] = with(density) { it.height.toDp() }
        }


        // Until the first size change for this id there is no entry, so the scroll starts with a
        // 0.dp hint.
        HorizontalScroll(
            modifier = size,
            blueprint = blueprint,
            parentMaxHeight = atomScreenState.horizontalScrollBlockHeightHints[blueprint.id] ?: 0.dp,
        ) {
            // The factory requires the first element of its list to be a
            // BlockListBlockViewBlueprint. Links are re-issued as Navigate rather than
            // NavigateToSpace, and an empty linkTo string is handled the same as no link.
            ItemsViewBuilder(
                alignment = it.alignment,
                builders = builders,
                gridItemSpanUsesItemDepth = false,
                overrideHorizontalAlignment = it.horizontalAlignment,
                overrideVerticalAlignment = it.verticalAlignment,
                initialComposableBuilderFactory = ComposableBuilderFactory { bps, modifier ->
                    BlocksViewBuilder(
                        modifier = modifier,
                        builders = builders,
                        blueprint = bps.first() as BlockListBlockViewBlueprint,
                        atomInterface = AtomInterface(onAction = {
                            val banner = (it as? Action.Navigate?)
                            if (banner?.linkTo?.isEmpty() == false) {
                                // A Navigate that carries a link is issued again with navigation
                                // shown on landing.
                                atomInterface.onAction(Action.Navigate(banner?.linkTo?: "", shouldShowNavigationWhenLandingToSpace = true))
                            } else {
                                // Any other action, or a Navigate without a link, reaches the
                                // parent action handler unchanged.
                                atomInterface.onAction(it)
                            }
                        }),
                        atomScreenState = atomScreenState
                    )
                },
                specifiedSpaceViewBlueprints = listOf(listOf(it)),
                axis = Axis.Horizontal,
                atomInterface = atomInterface,
                atomScreenState = atomScreenState
            )
        }
    }
}
