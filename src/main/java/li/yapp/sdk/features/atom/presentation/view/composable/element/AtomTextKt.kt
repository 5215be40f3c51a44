/*
 * Renders styled text from a Text appearance with a fixed or open line count. When the text
 * becomes empty after a layout, an empty spacer with the last measured width holds its place.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

@Composable
fun AtomText(
    modifier: Modifier = Modifier,
    appearance: Text,
    text: String
) {
    // Width of the last laid-out text, kept so an empty text still takes up the same space
    var size by remember { mutableStateOf(0.dp) }
    // Text is drawn when it is non-empty, or when no nonzero width has been recorded yet. For
    // example, going from "abc" laid out at 40 dp to "" gives a 40 dp spacer instead of
    // collapsing.
    if (text.length > 0 || size == 0.dp) {
        val align = when (appearance.align) {
            Text.Align.START -> TextAlign.Start
            Text.Align.CENTER -> TextAlign.Center
            Text.Align.END -> TextAlign.End
        }
        // A positive lineCount fixes the height at exactly that many lines and cuts overflow with
        // an ellipsis. Zero or below means at least one line and no maximum. softWrap is off, so
        // lines break only at newlines in the text.
        val maxLine = appearance.lineCount

        Text(
            modifier = modifier,
            text = text,
            color = Color(appearance.font.color),
            fontSize = appearance.font.size.composeSp,
            fontStyle = appearance.font.fontStyle,
            fontWeight = appearance.font.fontWeight,
            textAlign = align,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = if (maxLine > 0) maxLine else Int.MAX_VALUE,
            minLines = if (maxLine > 0) maxLine else 1,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                size = with(textLayoutResult.layoutInput.density) {
                    // Layout reports pixels, and the layout's own density converts them to dp for
                    // the spacer.
                    textLayoutResult.size.width.toDp()
                }
            },
            lineHeight = 1.5.em,
        )
    } else {
        Spacer(modifier = modifier.width(size))
    }
}
