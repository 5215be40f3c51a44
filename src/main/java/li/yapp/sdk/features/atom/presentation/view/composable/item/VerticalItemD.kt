/*
 * Renders vertical item D as a tappable card. AtomContainer takes the blueprint's background,
 * border, margin, padding, corner radius and elevation, aligns the content to the top, and ItemD
 * draws what goes inside.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VerticalItemD(
    modifier: Modifier,
    blueprint: VerticalItemDViewBlueprint,
    atomInterface: AtomInterface
) {
    // Merging descendants makes accessibility services read the whole item as one node instead of
    // one node per child.
    val itemModifier = modifier.semantics(mergeDescendants = true) { }

    // onClick is null when the action equals Action.EMPTY. Otherwise a tap sends DidTapItem with
    // this blueprint and its action to atomInterface.
    AtomContainer(
        modifier = itemModifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeUnless { it == Action.EMPTY }?.let {
            { atomInterface.event(AtomInterface.Event.DidTapItem(blueprint = blueprint, action = it)) }
        },
    ) {
        ItemD(blueprint = blueprint)
    }
}
