/*
 * Lays out a clickable card with an image on the left and three stacked texts on the right, all
 * driven by a HorizontalItemCViewBlueprint. HorizontalItemC wraps the content in AtomContainer,
 * passing it the blueprint's background, border, margin, padding, corner radius and elevation. It
 * also passes a click handler, but only when the blueprint carries a non-empty action. Inside, a
 * Row splits the width between the image and a text Column, using weights taken from the image
 * appearance's width fraction. Clicks are reported to the AtomInterface as a LinkAction event, and
 * the Preview feeds sample data and a no-op interface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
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
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Holds no state of its own: everything shown comes from the blueprint, and its only output is the
 * event sent to atomInterface on click.
 */
@Composable
fun HorizontalItemC(
    modifier: Modifier,
    blueprint: HorizontalItemCViewBlueprint,
    atomInterface: AtomInterface
) {
    // Action.EMPTY counts as having no action. takeIf turns it into null, so onClick below becomes
    // null instead of a handler for an empty action.
    val action = blueprint.action.takeIf { it != Action.EMPTY }
    // Content is pinned to the top of the container. The click lambda sends the non-null action
    // and the blueprint's event tracking together in one LinkAction event each time it is called.
    AtomContainer(
        modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = action?.let {
            { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) }
        },
    ) {
        // Children are placed left to right from the start edge and aligned to the top, so the
        // image and the text column share the same top edge whatever their heights.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight is the image width fraction, and fill = true makes the image take its
            // whole share. Compose requires a weight above zero, so the width must be greater than
            // 0.
            AtomImage(
                modifier = Modifier.weight(blueprint.imageAppearance.width, true),
                uri = blueprint.imageUri,
                imageAppearance = blueprint.imageAppearance,
                margin = blueprint.imageViewMargin,
            )
            // Takes the rest of the row. With width 0.3, the image gets weight 0.3 and this column
            // gets 0.7, a 30%/70% split. Because this weight is 1 minus the width, the width must
            // also stay below 1 for it to remain positive.
            Column(
                modifier = Modifier.weight(1 - blueprint.imageAppearance.width, true)
            ) {
                // Each text spans the full column width and applies its own margin as padding. The
                // texts appear top to bottom in the order text1, text2, text3.
                AtomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(blueprint.textView1Margin),
                    text = blueprint.text1,
                    textAppearance = blueprint.text1Appearance
                )
                AtomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(blueprint.textView2Margin),
                    text = blueprint.text2,
                    textAppearance = blueprint.text2Appearance
                )
                AtomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(blueprint.textView3Margin),
                    text = blueprint.text3,
                    textAppearance = blueprint.text3Appearance,
                )
            }

        }
    }
}

/**
 * Renders the card at a fixed 150 dp height with a background in the design tool.
 */
@Preview(showBackground = true, heightDp = 150)
@Composable
private fun Preview() {
    // Uses width 0.3, so the split matches the 30%/70% traced above. Each text gets a different
    // margin, showing that every margin is applied independently.
    HorizontalItemC(
        modifier = Modifier,
        HorizontalItemCViewBlueprint(
            imageUri = Uri.parse("http://images.example/image.jpg"),
            imageAppearance = Image(
                width = 0.3f,
                aspectRatio = Ratio(4f, 3f),
                trimType = Image.TrimType.Circumscribed,
                imageNotFoundContentVisibility = true,
                imageNotFoundContentBackgroundColor = 0xFF888888.toInt()
            ),
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                Font(0xFFFFFF00.toInt(), 16.sp, 0),
                1,
                5
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                Font(0xFFFFFF00.toInt(), 14.sp, 0),
                2,
                5
            ),
            text3 = "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            text3Appearance = Text(
                Font(0xFFFFFF00.toInt(), 12.sp, 0),
                2,
                5
            ),
            imageViewMargin = RectDp.EMPTY,
            textView1Margin = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            textView2Margin = RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            textView3Margin = RectDp(10.dp, 0.dp, 0.dp, 0.dp),
            margin = RectDp(10.dp, 10.dp, 0.dp, 0.dp),
            padding = RectDp(10.dp, 10.dp, 0.dp, 0.dp),
            cornerRadius = 20.dp,
            background = Background(
                color = 0xFFFF0000.toInt(),
                imageUri = Uri.parse("http://images.example/background.jpg")
            ),
            border = Border(
                color = 0xFF0000FF.toInt(),
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp),
            ),
            elevation = 10.dp,
            action = Action(Uri.parse("https://www.google.com"), "text/html"),
            actionEventTracking = EventAnalytics(itemTitle = "", itemZindex = "")
        ),
        object : AtomInterface {
            // Ignores every event, so clicking the card in the preview does nothing.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
