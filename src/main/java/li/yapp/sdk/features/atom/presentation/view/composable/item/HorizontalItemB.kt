package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Same layout as HorizontalItemA, except that the row height is bounded by its children's minimum
 * intrinsic height.
 */
@Composable
internal fun HorizontalItemB(
    modifier: Modifier,
    blueprint: HorizontalItemBViewBlueprint,
    atomInterface: AtomInterface
) {
    // The padding comes from the blueprint, and an EMPTY action gives a null click handler, so the
    // item does not respond to clicks.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        alignment = VerticalAlignment.Top,
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        action = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        }
    ) {
        // IntrinsicSize.Min gives the image side and the information side one shared row height,
        // unlike HorizontalItemA.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.weight(blueprint.weightOfImage),
            ) {
                UploadedImage(blueprint.image)
            }
            // The delimiter width is taken first, and the weights share what remains of the row
            // width.
            HorizontalSpace(blueprint.delimiterWidth)
            Box(
                modifier = Modifier.weight(blueprint.weightOfInformation)
            ) {
                Column {
                    TitleText(blueprint.title)
                    // The space stays between the title and the text even when the text is null.
                    HorizontalSpace(blueprint.space)
                    blueprint.text?.let { text ->
                        TextList(text, blueprint.textAlignments)
                    }
                }
            }
        }
    }
}
