/*
 * Renders a horizontal card with an image on the left and two stacked texts on the right, all
 * wrapped in an AtomContainer that applies the blueprint's background, border, margin, padding,
 * corner radius and elevation. The image's width fraction, imageAppearance.width, splits the row:
 * the image takes that weight and the text column takes the rest. A tap reaches atomInterface as a
 * LinkAction event only when the blueprint's action is not Action.EMPTY. A preview builds a sample
 * blueprint with an interface that ignores events.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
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
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun HorizontalItemB(
    modifier: Modifier,
    blueprint: HorizontalItemBViewBlueprint,
    atomInterface: AtomInterface
) {
    // The callback is built only for a non-empty action; for Action.EMPTY, takeIf yields null, so
    // null is passed instead of a lambda.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onActionClickCallback = blueprint.action.takeIf { action ->
            action != Action.EMPTY
        }?.let { action ->
            {
                // The event carries the action together with blueprint.actionEventTracking, so
                // whatever handles the link also receives its tracking data.
                atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking))
            }
        }
    ) {
        // Top alignment keeps the image and the text column starting at the same top edge when
        // their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Compose's weight requires a value greater than zero, and the column below gets 1
            // minus this value, so imageAppearance.width must lie strictly between 0 and 1. With
            // width 0.3, the image gets 0.3 of the row's width and the texts get 0.7.
            AtomImage(
                modifier = Modifier.weight(blueprint.imageAppearance.width, fill = true),
                uri = blueprint.imageUri,
                appearance = blueprint.imageAppearance,
                margin = blueprint.imageViewMargin
            )

            // The column's weight is the complement of the image weight, so the two children
            // always split the full row. With fill = true, the column occupies its whole share
            // even when the texts are short.
            Column(
                modifier = Modifier.weight(1f - blueprint.imageAppearance.width, fill = true),
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth comes before padding, so textView1Margin is taken out of the
                // column's width instead of adding to it. This text is drawn above the second one.
                AtomText(
                    modifier = Modifier.fillMaxWidth().padding(blueprint.textView1Margin),
                    appearance = blueprint.text1Appearance,
                    text = blueprint.text1
                )

                // The second text has its own margin and appearance, so its line limit and font
                // can differ from the first text's.
                AtomText(
                    modifier = Modifier.fillMaxWidth().padding(blueprint.textView2Margin),
                    appearance = blueprint.text2Appearance,
                    text = blueprint.text2
                )
            }
        }
    }
}

/**
 * The sample values show a typical setup: a 0.3 image fraction, a 4:3 ratio, and text limits of
 * one and two lines.
 */
@Preview
@Composable
private fun Preview() {
    HorizontalItemB(
        modifier = Modifier,
        blueprint = HorizontalItemBViewBlueprint(
            imageUri = Uri.parse("http://images.example/image.jpg"),
            imageAppearance = Image(
                width = 0.3f,
                ratio = Ratio(4f, 3f),
                trimType = Image.TrimType.Circumscribed,
                showPlaceholder = true,
                placeholderColor = Color.GRAY
            ),
            imageViewMargin = RectDp.EMPTY,
            textView1Margin = RectDp(top = 6.dp, bottom = 6.dp, start = 6.dp, end = 6.dp),
            text1 = "\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81\u30c6\u30ad\u30b9\u30c81",
            text1Appearance = Text(
                font = Font(color = Color.YELLOW, size = 16.sp, 0),
                maxLines = 1,
                frameAlignment = 5
            ),
            textView2Margin = RectDp(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 0.dp),
            text2 = "\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82\u30c6\u30ad\u30b9\u30c82",
            text2Appearance = Text(
                font = Font(color = Color.YELLOW, size = 14.sp, 0),
                maxLines = 2,
                frameAlignment = 5,
            ),
            margin = RectDp(10.dp, 0.dp, 0.dp, 0.dp),
            padding = RectDp(10.dp, 10.dp, 0.dp, 0.dp),
            cornerRadius = 20.dp,
            background = Background(
                color = Color.RED,
                image = Uri.parse("http://images.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                radius = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            elevation = 10.dp,
            action = Action(uri = Uri.parse("https://www.google.com"), type = "text/html"),
            actionEventTracking = EventAnalytics("", "")
        ),
        atomInterface = object : AtomInterface {
            // Events are ignored here, so tapping the preview card triggers nothing.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
