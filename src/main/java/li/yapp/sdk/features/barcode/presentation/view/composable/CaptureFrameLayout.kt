package li.yapp.sdk.features.barcode.presentation.view.composable

import android.util.Size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The capture frame of the reader: a box [startOffset] in from both sides of the window and
 * [topOffset] below the middle of the window's upper half, whose height is [heightPercent] of its
 * width.
 */
internal class CaptureFrameLayout(
    val heightPercent: Int,
    val startOffset: Dp,
    val topOffset: Dp,
    val windowSize: Size,
) {
    fun getContentWidth(density: Density): Dp = with(density) { windowSize.width.toDp() } - startOffset * 2

    fun getContentHeight(density: Density): Dp = getContentWidth(density) * heightPercent / 100

    fun getFrameTop(density: Density): Dp = with(density) { (windowSize.height / 4).toDp() } + topOffset
}

/** Dims the window outside the capture frame and draws the frame's border. */
internal fun DrawScope.drawCaptureFrame(density: Density, frameLayout: CaptureFrameLayout, systemBars: WindowInsets) {
    with(density) {
        val top = frameLayout.getFrameTop(density).toPx() - systemBars.getTop(density)
        val frame = Rect(
            Offset(frameLayout.startOffset.toPx(), top),
            androidx.compose.ui.geometry.Size(
                frameLayout.getContentWidth(density).toPx(),
                frameLayout.getContentHeight(density).toPx(),
            ),
        )
        clipRect(frame.left, frame.top, frame.right, frame.bottom, ClipOp.Difference) {
            drawRect(Color.Black.copy(alpha = 0.5f))
        }
        drawRect(Color.White, frame.topLeft, frame.size, style = Stroke(2.dp.toPx()))
    }
}
