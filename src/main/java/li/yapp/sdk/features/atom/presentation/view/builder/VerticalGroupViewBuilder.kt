package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the box of a vertical group (background, border, corners, shadow) over the height the
 * space measured for it; its blocks are laid out by the space on top of it.
 */
class VerticalGroupViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        if (blueprint !is VerticalGroupViewBlueprint) {
            throw InvalidParameterException("VerticalGroupViewBuilder only supports VerticalGroupViewBlueprint.")
        }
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
