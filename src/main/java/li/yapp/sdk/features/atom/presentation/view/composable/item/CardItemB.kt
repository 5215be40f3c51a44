/*
 * Draws a card with a text laid over its image and an optional second text underneath.
 * AtomContainer takes the blueprint's background, border, margin, corner radius and elevation. A
 * Column stacks the image Box above the second text, and tapping sends a Click event with the
 * action and blueprint to atomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
internal fun CardItemB(
    modifier: Modifier,
    blueprint: CardItemBViewBlueprint,
    atomInterface: AtomInterface
) {
    // Only the second text gets blueprint.padding, because the container receives RectDp.EMPTY. An
    // EMPTY action leaves onClick null.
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
        Column {
            Box {
                UploadedImage(blueprint.image, blueprint.imageAppearance, blueprint.imageViewMargin)
                // Comes after UploadedImage in the Box, so it is drawn over the image at its
                // bottom centre.
                TitleText(
                    blueprint.text1, blueprint.text1Appearance, blueprint.textView1Margin,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            // A non-empty text2 that is blank, such as " ", still adds the padded Box. Only ""
            // removes it.
            blueprint.text2.takeIf { it.isNotEmpty() }?.let { text ->
                Box(
                    modifier = Modifier.padding(blueprint.padding)
                ) {
                    TitleText(text, blueprint.text2Appearance, blueprint.textView2Margin)
                }
            }
        }
    }
}
