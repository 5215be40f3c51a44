/*
 * Renders one row-style item, an image followed by text, inside a styled container, with every
 * value read from a HorizontalItemAViewBlueprint. The image appearance's width fraction decides
 * how the row's width is split between the two children. When the item is tappable, a tap goes to
 * the AtomInterface as a LinkAction event that carries the blueprint's action and tracking data. A
 * preview composable drives the item with fixed sample values and an interface that does nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
import android.net.Uri

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless: all output comes from the blueprint, and the only side effect is the event sent on
 * tap.
 */
@Composable
fun HorizontalItemA(
    modifier: Modifier,
    blueprint: HorizontalItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // Background, border, margin, padding, corner radius and elevation pass straight from the
    // blueprint to the container, while vertical alignment is always fixed to Top here.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        // Only clickable when the blueprint carries a real action
        onClick = if (blueprint.action == Action.EMPTY) null else {
            {
                // The action is read when the tap happens, so it comes from the blueprint this
                // composable was last called with.
                val action = blueprint.action
                // The blueprint's tracking data travels with the action, so whoever handles the
                // event gets both together.
                atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking))
            }
        }
    ) {
        // The row fills the width it is given, and wrapContentHeight lets the image and text be
        // measured at their own heights instead of being stretched to the full height.
        Row(
            modifier = Modifier.fillMaxSize().wrapContentHeight()
        ) {
            // Because fill is true, the image takes exactly its weighted share of the row. For
            // example, a width of 0.3 gives it 30 percent of the row and leaves 70 percent for the
            // text.
            AtomImage(
                modifier = Modifier.weight(blueprint.imageAppearance.width, true),
                uri = blueprint.imageUri,
                appearance = blueprint.imageAppearance,
                padding = blueprint.imageViewMargin
            )
            // The text weight is the remainder, 1 minus the image width. Compose requires every
            // weight to be above zero, so the image width must lie strictly between 0 and 1.
            AtomText(
                modifier = Modifier
                    .weight(1 - blueprint.imageAppearance.width, true)
                    .padding(blueprint.textViewMargin),
                appearance = blueprint.textAppearance,
                text = blueprint.text
            )
        }
    }
}

/**
 * Sample blueprint for the IDE preview, with the image taking 0.3 of the width and a 4:3 ratio.
 */
@Preview
@Composable
private fun Preview() {
    HorizontalItemA(
        modifier = Modifier,
        blueprint = HorizontalItemAViewBlueprint(
            imageUri = Uri.parse("http://app.example/image.jpg"),
            imageAppearance = Image(
                width = 0.3f,
                ratio = Ratio(4f, 3f),
                trimType = Image.TrimType.Circumscribed,
                hasRadius = true,
                shadowColor = Color.GRAY
            ),
            text = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            textAppearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    style = 0
                ),
                horizontalAlignment = 4,
                verticalAlignment = 5
            ),
            imageViewMargin = RectDp(
                leftDp = 6.dp,
                rightDp = 6.dp,
                topDp = 6.dp,
                bottomDp = 6.dp
            ),
            textViewMargin = RectDp(
                leftDp = 0.dp,
                rightDp = 0.dp,
                topDp = 0.dp,
                bottomDp = 0.dp
            ),
            margin = RectDp(
                leftDp = 10.dp,
                rightDp = 0.dp,
                topDp = 0.dp,
                bottomDp = 0.dp
            ),
            padding = RectDp.EMPTY,
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                imageUri = Uri.parse("http://app.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                padding = RectDp(
                    leftDp = 4.dp,
                    rightDp = 4.dp,
                    topDp = 4.dp,
                    bottomDp = 4.dp
                )
            ),
            elevation = 10.dp,
            action = Action(Uri.parse("https://www.google.com"), "text/html"),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // The preview has no view model, so this stub stands in for one.
            override fun event(event: AtomInterface.Event) {
                // Events are ignored in the preview
            }
        }
    )
}
