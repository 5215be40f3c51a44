/*
 * Draws one bar of the graph. A full-height box takes the size given by the modifier, and a spacer
 * anchored to its bottom fills the fraction percent of that height, so 0.5 shows a half-height bar
 * growing upward. The fill uses reachingBarColor when the bar is selected and backgroundBarColor
 * otherwise.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun Bar(
    modifier: Modifier,
    isSelected: Boolean,
    width: Float,
    percent: Float,
    reachingBarColor: Color,
    backgroundBarColor: Color,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(width)
            .fillMaxHeight(1f),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxHeight(percent)
                .fillMaxWidth()
                .background(
                    color = if (isSelected) reachingBarColor else backgroundBarColor,
                    shape = RectangleShape,
                )
        )
    }
}
