/*
 * Draws only the decorated box behind a grid block. `Content` checks the blueprint type and passes
 * the blueprint's background, border, margin, padding, corners and elevation to AtomContainer with
 * an empty body. The grid's items are therefore not drawn here.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the box of a grid block over the height the space measured for it; the space places the
 * grid's items in their columns on top of it.
 */
class GridBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so a wrong registration fails on first composition.
        if (blueprint !is GridBlockViewBlueprint) {
            throw InvalidParameterException("GridBlockViewBuilder only supports GridBlockViewBlueprint.")
        }
        // `fillMaxSize` with an empty body makes the box as large as the caller's constraints
        // allow, so its height is set entirely by the caller.
        AtomContainer(
            modifier = modifier.fillMaxSize(),
            background = blueprint.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.border,
            margin = blueprint.margin,
            padding = blueprint.padding,
            cornerRadius = blueprint.cornerRadius,
            elevation = blueprint.elevation,
        ) {}
    }
}
