/*
 * Places one item in an AtomContainer styled from the blueprint's background, border, margin,
 * padding, corner radius and elevation, with content pinned to the top. createItemComposable, run
 * on the blueprint's itemContentSubComposable, provides what is drawn inside.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun VerticalItemB(
    modifier      : Modifier,
    blueprint     : VerticalItemBViewBlueprint,
    atomInterface : AtomInterface,
) {
    // Using mergeDescendants with an empty block collapses the children's semantics into this node
    // for accessibility purposes.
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
                // An Action.EMPTY blueprint produces a null onClick and so no click handling. For
                // any other action, every tap emits Event.Action with it through atomInterface.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content            = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
