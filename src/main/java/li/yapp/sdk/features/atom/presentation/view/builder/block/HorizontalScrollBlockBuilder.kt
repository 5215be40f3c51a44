package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScroll
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a horizontal scroll block: its items in one row that scrolls sideways, each by the
 * builder registered for its blueprint class. The measured height is kept per block id, so the
 * block drawn again holds that height until its items are there.
 */
class HorizontalScrollBlockBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        if (blueprint !is HorizontalScrollBlockViewBlueprint) {
            throw InvalidParameterException("HorizontalScrollBlockBuilder only supports HorizontalScrollBlockViewBlueprint.")
        }
        val density = LocalDensity.current
        HorizontalScroll(
            modifier = modifier.onSizeChanged {
                atomScreenState.horizontalScrollBlockHeightHints[blueprint.id] = with(density) { it.height.toDp() }
            },
            blueprint = blueprint,
            fraction = atomScreenState.horizontalScrollBlockHeightHints[blueprint.id] ?: 0.dp,
        ) { item, itemModifier ->
            builders[item::class.java]?.get()?.Content(item, itemModifier, atomInterface, atomScreenState)
        }
    }
}
