/*
 * Builds one item as an AtomContainer whose styling all comes from the blueprint, apart from a
 * fixed top alignment. The content is drawn by createItemComposable with the blueprint's
 * itemContentSubComposable as its receiver.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun VerticalItemC(
    modifier      : Modifier,
    blueprint     : VerticalItemCViewBlueprint,
    atomInterface : AtomInterface,
) {
    // mergeDescendants joins the semantics of all children into this one node, so accessibility
    // announces the item as a single unit.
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
                // Only created when the action is not Action.EMPTY; a null onClick leaves the item
                // inert. Each tap otherwise sends Event.Action with that action to atomInterface.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content            = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
