/*
 * Draws a row with an image beside one or two lines of text, inside an AtomContainer. The
 * container applies the blueprint's padding, margin, background, border, corner radius and
 * elevation. The image and text boxes split the width by the image appearance's weights. Tapping
 * sends a Click event with the action and blueprint to atomInterface.
 */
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

@Composable
internal fun HorizontalItemB(
    modifier: Modifier,
    blueprint: HorizontalItemBViewBlueprint,
    atomInterface: AtomInterface
) {
    // An EMPTY action leaves onClick null.
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = VerticalAlignment.Top,
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        }
    ) {
        // IntrinsicSize.Min has the Row take the largest minimum intrinsic height of its boxes
        // before measuring, so the image and text boxes get a common height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfImage),
            ) {
                UploadedImage(blueprint.image, blueprint.imageAppearance, blueprint.imageViewMargin)
            }
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfInformation)
            ) {
                Column {
                    TitleText(blueprint.text1, blueprint.text1Appearance, blueprint.textView1Margin)
                    // Only an empty text2 is skipped. A value such as " " still adds a second
                    // TitleText under text1.
                    blueprint.text2.takeIf { it.isNotEmpty() }?.let { text ->
                        TitleText(text, blueprint.text2Appearance, blueprint.textView2Margin)
                    }
                }
            }
        }
    }
}
