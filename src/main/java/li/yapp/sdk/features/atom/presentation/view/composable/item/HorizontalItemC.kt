/*
 * Draws one item as an AtomContainer styled from the blueprint, with content always aligned to the
 * top. The inner content comes from createItemComposable, called with the blueprint's
 * itemContentSubComposable as receiver. A tap is reported to atomInterface only when the blueprint
 * has a real action.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun HorizontalItemC(
    modifier          : Modifier,
    blueprint         : HorizontalItemCViewBlueprint,
    atomInterface     : AtomInterface,
) {
    // mergeDescendants with an empty block folds the children's semantics into this node, so
    // accessibility treats the whole item as one element.
    AtomContainer(
        modifier          = modifier.semantics(mergeDescendants = true) {},
        background        = blueprint.background         ,
        verticalAlignment = VerticalAlignment.Top        ,
        border            = blueprint.border             ,
        margin            = blueprint.margin             ,
        padding           = blueprint.padding            ,
        cornerRadius      = blueprint.cornerRadius       ,
        elevation         = blueprint.elevation          ,
        onClick           = blueprint.action.takeIf { it != Action.EMPTY }?.let {
            {
                // takeIf gives null for Action.EMPTY, which leaves the container without a click
                // handler. Any other action is wrapped in Event.Action on each tap.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content           = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
