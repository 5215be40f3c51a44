/*
 * Renders a title block. Title wraps the blueprint's content in an AtomContainer styled from the
 * blueprint's appearance fields. PreviewTitle feeds it a hand-built blueprint for the design-time
 * preview. Data flows one way, from blueprint to container to content, and nothing here keeps
 * state.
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

import app.atom.coroutines.TitleContent

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

/**
 * Builds the blueprint by position with fixed colors and sizes, and with Uri.EMPTY for the
 * background image, so the preview needs no loaded data.
 */
@Preview
@Composable
fun PreviewTitle() {
    Title(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        blueprint = TitleBlockViewBlueprint(
            "title",
            Text(
                Font(Color.Blue.toArgb(), 20.sp, 1),
                0,
                Text.Align.START,
            ),
            Background(Color.Gray.toArgb(), Uri.EMPTY),
            Border(
                Color.White.toArgb(),
                RectDp(1.dp, 1.dp, 1.dp, 1.dp),
            ),
            RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            10.dp,
            10.dp,
        ),
    )
}

@Composable
fun Title(
    modifier: Modifier,
    blueprint: TitleBlockViewBlueprint
) {
    // Content is always aligned to the top; every other container setting comes straight from the
    // blueprint.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // The whole blueprint is passed on, so the content reads the fields it needs from it.
        TitleContent(blueprint)
    }
}
