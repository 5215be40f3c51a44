/*
 * Draws a row with an image on one side and a single title on the other, inside an AtomContainer.
 * The container takes the blueprint's padding, margin, background, border, corner radius and
 * elevation. Tapping sends a Click event holding the action and this blueprint to atomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun HorizontalItemA(
    modifier: Modifier,
    blueprint: HorizontalItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = VerticalAlignment.Top,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        },
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation
    ) {
        // No intrinsic height is set, so the Row is as tall as its taller box and the two boxes
        // are not matched in height. Weights of 1 and 3 would give the image a quarter of the
        // width.
        Row {
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfImage),
            ) {
                UploadedImage(blueprint.image, blueprint.imageAppearance, blueprint.imageViewMargin)
            }
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfInformation)
            ) {
                Column {
                    TitleText(blueprint.text, blueprint.textAppearance, blueprint.textViewMargin)
                }
            }
        }
    }
}
