/*
 * Renders one item inside an AtomContainer whose background, border, margin, padding, corner
 * radius and elevation all come from the blueprint, with top alignment fixed. createItemComposable
 * runs with the blueprint's itemContentSubComposable as receiver to supply the content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun ImageItemA(
    modifier      : Modifier,
    blueprint     : ImageItemAViewBlueprint,
    atomInterface : AtomInterface,
) {
    AtomContainer(
        modifier           = modifier.semantics(mergeDescendants = true) {},
        background         = blueprint.background,
        verticalAlignment  = VerticalAlignment.Top,
        border             = blueprint.border,
        margin             = blueprint.margin,
        padding            = blueprint.padding,
        cornerRadius       = blueprint.cornerRadius,
        elevation          = blueprint.elevation,
        onClick            = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // Reached only when the action is not Action.EMPTY. In that case the tap forwards
                // the captured action to atomInterface.event as Event.Action.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content            = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
