/*
 * Wraps one item in an AtomContainer, copying the blueprint's background, border, margin, padding,
 * corner radius and elevation, and always aligning content to the top. The content is produced by
 * createItemComposable with the blueprint's itemContentSubComposable as receiver.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun TextItemA(
    modifier      : Modifier,
    blueprint     : TextItemAViewBlueprint,
    atomInterface : AtomInterface,
) {
    // The empty semantics block with mergeDescendants makes the item and its children a single
    // accessibility node.
    AtomContainer(
        modifier           = modifier.semantics(mergeDescendants = true) {},
        background         = blueprint.background         ,
        verticalAlignment  = VerticalAlignment.Top        ,
        border             = blueprint.border             ,
        margin             = blueprint.margin             ,
        padding            = blueprint.padding            ,
        cornerRadius       = blueprint.cornerRadius       ,
        elevation          = blueprint.elevation          ,
        onClick            = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // If blueprint.action equals Action.EMPTY, onClick is null and the item is not
                // clickable. Otherwise each tap sends Event.Action carrying that action to
                // atomInterface.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content            = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
