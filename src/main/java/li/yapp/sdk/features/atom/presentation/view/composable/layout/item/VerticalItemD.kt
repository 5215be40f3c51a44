/*
 * Renders a card-like item that stacks two text atoms vertically inside one styled container, with
 * every color, size, margin and text drawn from a VerticalItemDViewBlueprint. The blueprint's
 * background, border, margin, padding, corner radius and elevation go to AtomContainer, while its
 * per-text margins and appearances go to each AtomText. Taps are not handled here: they are
 * forwarded to the AtomInterface as a LinkAction event carrying the blueprint's action and
 * tracking data. A private preview builds a sample blueprint with a no-op interface.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Stateless composable; the result depends only on the blueprint, and the only side effect is the
 * event sent to atomInterface when the container's click lambda runs.
 */
@Composable
fun VerticalItemD(
    modifier: Modifier,
    blueprint: VerticalItemDViewBlueprint,
    atomInterface: AtomInterface,
) {
    // Content is pinned to the top of the container. onClick is null when the blueprint's action
    // equals Action.EMPTY, so no click lambda is built. Otherwise it is a lambda that sends
    // LinkAction(action, actionEventTracking) each time it runs.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action
            .takeIf { it != Action.EMPTY }
            ?.let { { atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)) } },
    ) {
        // Full width with wrapped height lets the container's height follow the combined height of
        // the two texts.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // fillMaxWidth is applied before padding, so the textView1Margin inset sits inside the
            // full width rather than widening the text beyond it.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textView1Margin),
                appearance = blueprint.text1Appearance,
                text = blueprint.text1
            )
            // Drawn directly below the first text, with its own inset taken from textView2Margin.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textView2Margin),
                appearance = blueprint.text2Appearance,
                text = blueprint.text2
            )
        }
    }
}

/**
 * The white preview background makes the red item background and the blue border stand out.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun Preview() {
    // The sample uses a non-empty action, so the click lambda is built. It has no inset on the
    // first text, 6 dp on every side of the second, and a 10 dp right margin around the whole
    // item.
    VerticalItemD(
        modifier = Modifier,
        blueprint = VerticalItemDViewBlueprint(
            text1 = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            text1Appearance = Text(
                font = Font(
                    color = Color.Yellow.toArgb(),
                    size = 16.sp,
                    0,
                ),
                maxLines = 4,
                5
            ),
            text2 = "テキスト2テキスト2テキスト2テキスト2テキスト2テキスト2",
            text2Appearance = Text(
                font = Font(
                    color = Color.Yellow.toArgb(),
                    size = 14.sp,
                    0,
                ),
                maxLines = 2,
                5
            ),
            textView1Margin = RectDp.EMPTY,
            textView2Margin = RectDp(
                top = 6.dp,
                right = 6.dp,
                bottom = 6.dp,
                left = 6.dp
            ),
            background = Background(
                color = Color.Red.toArgb(),
                image = Uri.parse("http://assets.example/background.jpg")
            ),
            padding = RectDp(
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp,
                left = 0.dp
            ),
            margin = RectDp(
                top = 0.dp,
                right = 10.dp,
                bottom = 0.dp,
                left = 0.dp
            ),
            cornerRadius = 20.dp,
            border = Border(
                color = Color.Blue.toArgb(),
                width = RectDp(
                    top = 4.dp,
                    right = 4.dp,
                    bottom = 4.dp,
                    left = 4.dp
                )
            ),
            elevation = 10.dp,
            action = Action(
                url = Uri.parse("https://www.google.com"),
                mimeType = "text/html"
            ),
            actionEventTracking = EventAnalytics(name = "", ext = ""),
        ),
        atomInterface = object : AtomInterface {
            // Events are ignored, so tapping in the preview does nothing.
            override fun event(event: AtomInterface.Event) {
            }
        }
    )
}
