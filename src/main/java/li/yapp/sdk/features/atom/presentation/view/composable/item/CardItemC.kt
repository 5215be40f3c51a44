/*
 * Draws a card split into an image part and a text part side by side, with their widths set by the
 * image appearance's two weights. AtomContainer applies the blueprint's background, border,
 * margin, corner radius and elevation. Tapping sends a Click event with the action and blueprint
 * to atomInterface. The text column always shows text1, and it shows text2 and text3 together only
 * when text2 is non-empty.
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
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun CardItemC(
    modifier: Modifier,
    blueprint: CardItemCViewBlueprint,
    atomInterface: AtomInterface
) {
    AtomContainer(
        modifier = modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = VerticalAlignment.Top,
        background = blueprint.background,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action: Action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        }
    ) {
        // IntrinsicSize.Min makes the Row query its children's minimum intrinsic heights first and
        // take the largest, so both weighted boxes share one height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // Weights split the width in proportion. For example, weightOfImage 1 and
            // weightOfInformation 2 give the image one third and the text two thirds. Compose
            // rejects a weight that is not above zero.
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfImage)
            ) {
                UploadedImage(blueprint.image, blueprint.imageAppearance, blueprint.imageViewMargin)
            }
            Box(
                modifier = Modifier.weight(blueprint.imageAppearance.weightOfInformation)
            ) {
                Column(
                    modifier = Modifier.padding(blueprint.padding)
                ) {
                    TitleText(blueprint.text1, blueprint.text1Appearance, blueprint.textView1Margin)
                    // The title and the description go together, so an empty title leaves no
                    // trailing lines under the category.
                    blueprint.text2.takeIf { it.isNotEmpty() }?.let {
                        TitleText(it, blueprint.text2Appearance, blueprint.textView2Margin)
                        // This sits inside the text2 check, so a non-empty text3 is hidden
                        // whenever text2 is empty.
                        TitleText(blueprint.text3, blueprint.text3Appearance, blueprint.textView3Margin)
                    }
                }
            }
        }
    }
}
