/*
 * Draws a spinner centered in a square box whose side comes from the LoadingIndicatorSize. The
 * background defaults to translucent black and the spinner to white. The caller's modifier is
 * applied before size and background, so callers place the box without changing its look.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 読み込み中インジケーター
 *
 * [size] の大きさの角丸の背景の中に、回転するインジケーターを描く。
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black.copy(alpha = 0.4f),
    color: Color = Color.White,
    size: LoadingIndicatorSize,
) {
    Box(
        modifier = modifier
            .size(size.size)
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Padding is a sixth of the box side on each edge, so the spinner's diameter is two thirds
        // of the side; for example, a 60 dp box gives 10 dp padding and a 40 dp spinner.
        CircularProgressIndicator(
            modifier = Modifier.padding(size.size / 6),
            color = color,
            strokeWidth = 3.dp,
        )
    }
}
