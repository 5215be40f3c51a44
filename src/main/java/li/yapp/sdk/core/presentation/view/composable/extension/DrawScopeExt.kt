/*
 * Draws a rounded-rectangle frame: the part of an outer rounded rectangle that an inner rounded
 * rectangle does not cover. One drawPath call renders it with the given color, alpha, style,
 * filter and blend mode. The inner corner radii are derived from the outer radius and the gaps
 * between the two rectangles.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import kotlin.math.max

/**
 * Shrinks a size by an offset, so Size(100, 60).subtract(Offset(10, 5)) is Size(90, 55). As a
 * default, it makes a rectangle that starts at that offset end at the draw area's bottom-right.
 */
fun Size.subtract(offset: Offset): Size = Size(width - offset.x, height - offset.y)

fun DrawScope.drawDoubleRoundRect(
    color: Color,
    outerTopLeft: Offset = Offset.Zero,
    outerSize: Size = size.subtract(outerTopLeft),
    outerCornerRadius: CornerRadius = CornerRadius.Zero,
    innerTopLeft: Offset = Offset.Zero,
    innerSize: Size = size.subtract(innerTopLeft),
    innerCornerRadius: CornerRadius? = null,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    val outerPath = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = outerTopLeft,
                    size = outerSize
                ),
                cornerRadius = outerCornerRadius
            )
        )
    }

    // Gap between the outer and inner right edges. With outer (0,0) 100x100 and inner (10,10)
    // 80x80, it is 100 - 90 = 10; the next line does the same for the bottom edges.
    val horizontalTotalInset = (outerTopLeft.x + outerSize.width) - (innerTopLeft.x + innerSize.width)
    val verticalTotalInset = (outerTopLeft.y + outerSize.height) - (innerTopLeft.y + innerSize.height)

    // Each inner corner shrinks by the average of its two adjacent insets.
    val topLeftInset = (innerTopLeft.x + innerTopLeft.y) / 2
    val topRightInset = (innerTopLeft.y + horizontalTotalInset) / 2
    val bottomRightInset = (horizontalTotalInset + verticalTotalInset) / 2
    val bottomLeftInset = (innerTopLeft.x + verticalTotalInset) / 2

    // Each radius is clamped at zero, so a gap wider than the outer radius gives a square inner
    // corner. With outer radius 20 and every gap 10, all four inner corners get radius 10 on both
    // axes.
    val innerPath = Path().apply {
        addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = innerTopLeft,
                    size = innerSize,
                ),
                topLeft = CornerRadius(max(outerCornerRadius.x - topLeftInset, 0.0f), max(outerCornerRadius.y - topLeftInset, 0.0f)),
                topRight = CornerRadius(max(outerCornerRadius.x - topRightInset, 0.0f), max(outerCornerRadius.y - topRightInset, 0.0f)),
                bottomRight = CornerRadius(max(outerCornerRadius.x - bottomRightInset, 0.0f), max(outerCornerRadius.y - bottomRightInset, 0.0f)),
                bottomLeft = CornerRadius(max(outerCornerRadius.x - bottomLeftInset, 0.0f), max(outerCornerRadius.y - bottomLeftInset, 0.0f))
            )
        )
    }

    // Difference keeps only the area of the outer path that lies outside the inner path, which
    // leaves the frame.
    val doubleRoundRectPath = Path.combine(PathOperation.Difference, outerPath, innerPath)

    drawPath(
        path = doubleRoundRectPath,
        color = color,
        alpha = alpha,
        style = style,
        colorFilter = colorFilter,
        blendMode = blendMode
    )
}
