/*
 * Draws a card whose text lies over its image. AtomContainer applies the blueprint's background,
 * border, margin, corner radius and elevation, and a Box stacks UploadedImage with TitleText
 * pinned to its bottom centre. Tapping sends a Click event carrying the action and this blueprint
 * to atomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun CardItemA(
    modifier: Modifier,
    blueprint: CardItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // When blueprint.action equals Action.EMPTY, takeIf yields null and onClick receives null
    // instead of a lambda. mergeDescendants makes the image and text one accessibility node.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = VerticalAlignment.Top,
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        }
    ) {
        Box {
            UploadedImage(blueprint.image, blueprint.imageAppearance, blueprint.imageViewMargin)
            // Declared after the image in the Box, so it is drawn on top of it.
            TitleText(
                blueprint.text, blueprint.textAppearance, blueprint.textViewMargin,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
