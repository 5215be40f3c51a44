/*
 * Renders vertical item E the same way as item D. The blueprint's box styling goes to
 * AtomContainer with top alignment, and ItemE draws the content inside it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VerticalItemE(
    modifier: Modifier,
    blueprint: VerticalItemEViewBlueprint,
    atomInterface: AtomInterface
) {
    // The merged semantics node lets screen readers announce the item's children together as one
    // element.
    val itemModifier = modifier.semantics(mergeDescendants = true) { }

    // Passing a null onClick when the action is Action.EMPTY leaves the card without a tap
    // handler. A real action is reported as DidTapItem.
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
        ItemE(blueprint = blueprint)
    }
}
