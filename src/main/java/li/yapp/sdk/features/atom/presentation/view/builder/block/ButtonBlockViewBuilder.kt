/*
 * Renders a button block. The generic blueprint is first checked to be a button block, its
 * appearance settings are handed to the shared atom container, and the button content is drawn
 * inside that container with the caller's action interface. Vertical alignment is fixed to top,
 * while horizontal placement comes from the appearance's button alignment.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

class ButtonBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState
    ) {
        // Any other blueprint type is a caller error and fails at once with
        // InvalidParameterException; past this check the blueprint is smart-cast to
        // ButtonBlockViewBlueprint.
        if (blueprint !is ButtonBlockViewBlueprint) {
            throw InvalidParameterException("ButtonBlockViewBuilder only supports ButtonBlockViewBlueprint.")
        }
        AtomContainer(
            modifier = modifier,
            alignment = blueprint.appearance.buttonAlignment.composeAlignment,
            background = blueprint.appearance.background,
            verticalAlignment = VerticalAlignment.Top,
            border = blueprint.appearance.border,
            margin = blueprint.appearance.margin,
            padding = blueprint.appearance.padding,
            cornerRadius = blueprint.appearance.cornerRadius,
            elevation = blueprint.appearance.elevation
        ) {
            // The same blueprint object serves both as the content data and as the appearance
            // source.
            ButtonBlockContent(
                blueprint = blueprint,
                blueprintAppearance = blueprint,
                atomInterface = atomInterface
            )
        }
    }
}
