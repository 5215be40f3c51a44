/*
 * Renders a block with a title and a button, and gives it a design-time preview. TitleButton
 * places the content in an AtomContainer styled from the blueprint. It passes the same blueprint
 * and AtomInterface to both the content and the click handler, so taps and content events leave
 * through that one interface. The container is clickable only when the blueprint's action reports
 * that it has one. PreviewTitleButton builds a full blueprint by hand, with two actions and two
 * analytics entries, and an AtomInterface that ignores every call.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview

import app.carousel.TitleButtonContent
import app.carousel.TitleButtonOnClick

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * atomInterface receives whatever TitleButtonOnClick and TitleButtonContent send, and callers must
 * supply one even when the block has no action.
 */
@Composable
fun TitleButton(
    modifier: Modifier,
    blueprint: TitleButtonBlockViewBlueprint,
    atomInterface: AtomInterface
) {
    // When action.hasAction is false, onClick is null rather than an empty lambda, so the
    // container gets no click handler at all. When it is true, each tap calls TitleButtonOnClick
    // with the current interface and blueprint.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if(blueprint.action.hasAction) {
            { TitleButtonOnClick(atomInterface, blueprint) }
        } else null,
    ) { TitleButtonContent(blueprint, atomInterface) }
}

@Preview
@Composable
fun PreviewTitleButton() {
    // One modifier fills the full width and lets the height follow the content.
    val modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()

    // The outer fields come first: a Background, a Border, two RectDp, three Dp values and a Text.
    // Then comes a nested Button with its own yellow background, black border and red 16sp text.
    // After it come the title and button strings, an image Uri, and two Action plus EventAnalytics
    // pairs.
    TitleButton(
        modifier = modifier,
        blueprint = TitleButtonBlockViewBlueprint(
            Background(Color.Gray.toArgb(), Uri.EMPTY),
            Border(
                Color.White.toArgb(),
                RectDp(1.dp, 1.dp, 1.dp, 1.dp),
            ),
            RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            10.dp,
            10.dp,
            10.dp,
            Text(
                Font(Color.Blue.toArgb(), 20.sp, 1),
                0,
                Text.Align.START,
            ),
            Button(
                Background(Color.Yellow.toArgb(), Uri.EMPTY),
                Border(
                    Color.Black.toArgb(),
                    RectDp(2.dp, 2.dp, 2.dp, 2.dp),
                ),
                RectDp.EMPTY,
                RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                10.dp,
                10.dp,
                4.dp,
                Text(
                    Font(Color.Red.toArgb(), 16.sp, 0),
                    0,
                    Text.Align.START,
                ),
                false,
                false,
                Button.IconPosition.END,
                HorizontalAlignment.Left,
            ),
            "title",
            "button",
            Uri.parse("https://media.example/logo.png"),
            Action(
                Uri.parse("http://service.example/api/cell_tap"),
                "application/json"
            ),
            EventAnalytics(
                "event_category_action",
                "event_label_action",
                "link",
            ),
            Action(
                Uri.parse("http://service.example/button_tap.html"),
                "text/html"
            ),
            EventAnalytics(
                "event_category_button_action",
                "event_label_button_action",
                "link",
            )
        ),
        atomInterface = object: AtomInterface {
            // Both overrides are empty, so anything the content or the click handler sends from
            // the preview is dropped.
            override fun event(event: AtomInterface.Event) {}
            override fun reportSpaceMeasurementResult(contentsHeight: androidx.compose.ui.unit.Dp, margin: RectDp, padding: RectDp) {}
        }
    )
}

private val TitleButtonHeight = 70f
