/*
 * Renders a card that stacks an image over three text blocks, with every visual setting read from
 * a VerticalItemCViewBlueprint. The outer AtomContainer takes the blueprint's background, border,
 * margin, padding, corner radius and elevation, and always gets top vertical alignment. Inside it,
 * a full-width Column places the image first and then the three texts in a fixed order, each text
 * offset by its own margin. A tap is passed to the AtomInterface as a LinkAction event that
 * carries the blueprint's action and tracking data. A preview function builds a sample blueprint
 * with an interface that does nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Column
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
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The function has an expression body, so it returns whatever AtomContainer returns, and the
 * trailing lambda becomes the container's content. The caller's modifier applies only to the
 * container; each child builds its own modifier from Modifier.
 */
@Composable
internal fun VerticalItemC(
    modifier: Modifier,
    blueprint: VerticalItemCViewBlueprint,
    atomInterface: AtomInterface
) = AtomContainer(
    modifier = modifier,
    background = blueprint.background,
    verticalAlignment = VerticalAlignment.Top,
    border = blueprint.border,
    margin = blueprint.margin,
    padding = blueprint.padding,
    cornerRadius = blueprint.cornerRadius,
    elevation = blueprint.elevation,
    // Clickable only when the blueprint carries a real action
    onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
        {
            // The lambda captures the non-empty action and the blueprint's actionEventTracking, so
            // each tap sends one LinkAction with both. What the event then does is left to the
            // AtomInterface implementation. When action equals Action.EMPTY, onClick is null
            // rather than a lambda that does nothing.
            atomInterface.event(
                AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)
            )
        }
    },
) {
    // fillMaxWidth gives the column the container's width, and wrapContentHeight lets its height
    // follow the children. Alignment.Start places any child narrower than the column at its start
    // edge.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The image margin goes to AtomImage's padding argument rather than through the modifier.
        AtomImage(
            modifier = Modifier.fillMaxWidth(),
            uri = blueprint.imageUri,
            appearance = blueprint.imageAppearance,
            padding = blueprint.imageViewMargin,
        )

        // Padding is applied after fillMaxWidth, so the margin is taken out of the full column
        // width. With the preview's RectDp(0.dp, 10.dp, 0.dp, 0.dp), only one side gets 10 dp of
        // space.
        AtomText(
            modifier = Modifier.fillMaxWidth().padding(blueprint.textView1Margin),
            style = blueprint.text1Appearance,
            text = blueprint.text1,
        )

        // The second text follows the same pattern, using its own margin and style.
        AtomText(
            modifier = Modifier.fillMaxWidth().padding(blueprint.textView2Margin),
            style = blueprint.text2Appearance,
            text = blueprint.text2,
        )

        // The third text sits last and closes the card's content.
        AtomText(
            modifier = Modifier.fillMaxWidth().padding(blueprint.textView3Margin),
            style = blueprint.text3Appearance,
            text = blueprint.text3,
        )
    }
}

/**
 * showBackground draws a background behind the card so its margin and elevation are visible in the
 * preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The sample uses a non-empty Action, so the preview builds the clickable path. The three
    // texts are given font sizes of 16, 14 and 12 sp and line limits of 4, 2 and 2.
    VerticalItemC(
        modifier = Modifier,
        blueprint = VerticalItemCViewBlueprint(
            imageUri = Uri.parse("http://app.example/image.jpg"),
            imageAppearance = Image(
                whRatio = 0.3f,
                ratio = Ratio(16f, 9f),
                trimType = Image.TrimType.Circumscribed,
                cornerRadius = true,
                backgroundColor = Color.GRAY,
            ),
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    weight = 0
                ),
                maxLines = 4,
                alignment = 5,
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 14.sp,
                    weight = 0
                ),
                maxLines = 2,
                alignment = 5,
            ),
            text3 = "テキスト3テキスト3テキスト3テキスト3テキスト3テキスト3",
            text3Appearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 12.sp,
                    weight = 0
                ),
                maxLines = 2,
                alignment = 5,
            ),
            imageViewMargin = RectDp.EMPTY,
            margin = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            padding = RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            textView1Margin = RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            textView2Margin = RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            textView3Margin = RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                gradientUrl = Uri.parse("http://app.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                width = RectDp(4.dp, 4.dp, 4.dp, 4.dp),
            ),
            elevation = 10.dp,
            action = Action(
                destination = Uri.parse("https://www.google.com"),
                mimeType = "text/html"
            ),
            actionEventTracking = EventAnalytics(
                category = "",
                label = "",
            ),
            text4Appearance = null,
        ),
        atomInterface = object : AtomInterface {
            // The event handler is empty, so a tap in the preview has no effect.
            override fun event(event: AtomInterface.Event) {
            }
        }
    )
}
