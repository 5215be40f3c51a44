package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Card with the image and the information side by side, split by weights; for example, weights 1
 * and 2 give the image a third of the width.
 */
@Composable
internal fun CardItemC(
    modifier: Modifier,
    blueprint: CardItemCViewBlueprint,
    atomInterface: AtomInterface
) {
    // A null action when the blueprint holds Action.EMPTY leaves the card without a click handler.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        alignment = VerticalAlignment.Top,
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        action = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        }
    ) {
        // The minimum intrinsic height lets both columns share one row height, so the image box
        // can match the height of the text column.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.weight(blueprint.weightOfImage)
            ) {
                UploadedImage(blueprint.image)
            }
            Box(
                modifier = Modifier.weight(blueprint.weightOfInformation)
            ) {
                // informationPadding applies only to the text side; the image keeps the card's
                // zero padding.
                Column(
                    modifier = Modifier.padding(blueprint.informationPadding)
                ) {
                    TitleText(blueprint.title)
                    // The delimiter height and the text are added together, so a null text leaves
                    // no trailing space under the title.
                    blueprint.text?.let {
                        VerticalSpace(blueprint.delimiterHeight)
                        TextList(it, blueprint.textAlignments)
                    }
                }
            }
        }
    }
}
