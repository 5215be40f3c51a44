/*
 * Draws a rounded horizontal bar: a bordered track filled with backgroundColor, with a shadowColor
 * fill over part of its width. The Modifier chain sets the height and border and puts the Canvas
 * in an offscreen layer, and the remembered draw block then paints the track and the fill.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

@Composable
internal fun Bar(
    modifier: Modifier = Modifier,
    elevation: Float,
    radius: Dp,
    strokeWidth: Dp,
    shadowColor: Color,
    backgroundColor: Color,
    borderColor: Color,
) {
    val composeModifier = modifier
        .height(radius)
        .border(
            width = strokeWidth,
            brush = SolidColor(borderColor),
            shape = RoundedCornerShape(radius),
        )
        // Offscreen compositing so the fill is blended onto the drawn track only.
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    // Keyed on every value the block reads, so it is rebuilt only when one of them changes.
    // borderColor is not a key because the border modifier draws it.
    val onDraw: DrawScope.() -> Unit = remember(backgroundColor, radius, shadowColor, strokeWidth, elevation) {
        {
            val cornerRadius = CornerRadius(radius.toPx())
            drawRoundRect(
                color = backgroundColor,
                cornerRadius = cornerRadius,
            )
            // Insetting by the stroke keeps the fill inside the border. For example, a bar 204px
            // wide with a 2px stroke leaves a 200px area, and elevation 0.5 gives a 100px fill
            // from the left. elevation is not clamped to 0..1 here.
            inset(strokeWidth.toPx()) {
                // SrcAtop paints only over pixels the background already covered in this layer.
                drawRoundRect(
                    color = shadowColor,
                    size = Size(size.width * elevation, size.height),
                    cornerRadius = cornerRadius,
                    blendMode = BlendMode.SrcAtop,
                )
            }
        }
    }
    Canvas(
        modifier = composeModifier,
        onDraw = onDraw,
    )
}
