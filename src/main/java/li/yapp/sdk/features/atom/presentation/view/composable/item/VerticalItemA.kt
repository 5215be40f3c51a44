/*
 * Shows one item through AtomContainer, with top vertical alignment and every other visual
 * property taken from the blueprint. The blueprint's itemContentSubComposable, as receiver of
 * createItemComposable, draws the content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun VerticalItemA(
    modifier      : Modifier,
    blueprint     : VerticalItemAViewBlueprint,
    atomInterface : AtomInterface,
) {
    // Merging descendant semantics here lets accessibility services read the item and everything
    // inside it as one node.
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
                // This handler exists only when blueprint.action differs from Action.EMPTY. Each
                // tap then passes the captured action, wrapped as Event.Action, to
                // atomInterface.event.
                atomInterface.event(AtomInterface.Event.Action(it))
            }
        },
        content            = { with ( blueprint.itemContentSubComposable ) { createItemComposable() } },
    )
}
