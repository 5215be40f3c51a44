/*
 * Renders a card that stacks a full-width image above a full-width text, both taken from a
 * VerticalItemAViewBlueprint. The outer AtomContainer gets the blueprint's background, border,
 * margin, padding, corner radius and elevation, and aligns its content to the top. When the
 * blueprint carries a real action, a click sends a LinkAction event through AtomInterface together
 * with the blueprint's tracking data. A private preview feeds the composable a sample blueprint
 * and an interface that ignores events.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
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
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Draws one item and returns nothing; every visual value comes from the blueprint, and clicks
 * leave only through atomInterface.
 */
@Composable
fun VerticalItemA(
    modifier: Modifier,
    blueprint: VerticalItemAViewBlueprint,
    atomInterface: AtomInterface
) {
    // An empty action means the item is not clickable
    val verticalItemAAction = blueprint.action.takeIf { it != Action.EMPTY }
    // onClick is null when the action is EMPTY, so the container gets no click handler. Otherwise
    // the lambda captures the non-empty action and sends one LinkAction event per click, paired
    // with actionEventTracking.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = verticalItemAAction?.let {
            { atomInterface.event(AtomInterface.Event.LinkAction(it, blueprint.actionEventTracking)) }
        }
    ) {
        // The column fills the container's width and wraps its height, so the card grows with the
        // image height plus the text height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The image sits above the text. Its margin goes in as the padding argument rather
            // than as a padding modifier, so AtomImage applies the spacing itself.
            AtomImage(
                modifier = Modifier.fillMaxWidth(),
                uri = blueprint.imageUri,
                appearance = blueprint.imageAppearance,
                padding = blueprint.imageViewMargin
            )
            // The margin is applied after fillMaxWidth, so it is taken out of the full column
            // width rather than added to it. With the preview's all-zero textViewMargin, the text
            // spans the whole column.
            AtomText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(blueprint.textViewMargin),
                textAppearance = blueprint.textAppearance,
                text = blueprint.text
            )
        }
    }
}

/**
 * The white background keeps the red card background and blue border visible against the preview
 * canvas.
 */
@Preview(
    showBackground = true
)
@Composable
private fun Preview() {
    // The sample action is not EMPTY, so this preview's card does get a click handler. The 6dp
    // margin on every side and the 4dp border strokes show the spacing around the card.
    VerticalItemA(
        modifier = Modifier,
        blueprint = VerticalItemAViewBlueprint(
            imageUri = Uri.parse("http://media.example/image.jpg"),
            imageAppearance = Image(
                imageWidthRatio = 0.3F,
                imageRatio = Ratio(16F, 9F),
                imageTrimType = Image.TrimType.Circumscribed,
                hasRadius = true,
                baseColor = Color.GRAY
            ),
            text = "テキスト1テキスト1テキスト1テキスト1テキスト1テキスト1",
            textAppearance = Text(
                font = Font(
                    color = Color.YELLOW,
                    size = 16.sp,
                    0
                ),
                lineClampNum = 4,
                lineClampMode = 5,
            ),
            actionEventTracking = EventAnalytics("", ""),
            padding = RectDp.EMPTY,
            margin = RectDp(6.dp, 6.dp, 6.dp, 6.dp),
            textViewMargin = RectDp(0.dp, 0.dp, 0.dp, 0.dp),
            imageViewMargin = RectDp(0.dp, 10.dp, 0.dp, 0.dp),
            elevation = 20.dp,
            background = Background(
                backgroundColor = Color.RED,
                bitmapUri = Uri.parse("http://media.example/background.jpg")
            ),
            border = Border(
                color = Color.BLUE,
                strokeDp = RectDp(4.dp, 4.dp, 4.dp, 4.dp)
            ),
            cornerRadius = 10.dp,
            action = Action(
                linkUri = Uri.parse("https://www.google.com"),
                type = "text/html"
            ),
        ),
        object : AtomInterface {
            // The empty body drops every event, so clicking in the preview has no effect.
            override fun event(event: AtomInterface.Event) {}
        }
    )
}
