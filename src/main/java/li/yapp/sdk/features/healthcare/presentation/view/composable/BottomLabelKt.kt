/*
 * Shows one category label under a bar in fixed grey, 11sp light text. The 4dp top padding is
 * added after the caller's constraint modifier and keeps the label off the bottom of the bar area.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

@Composable
fun BottomLabel(
    modifier: Modifier,
    text: String,
) {
    Text(
        modifier = modifier
            .padding(
                start = 0.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        text = text,
        color = Color(0xFF666666),
        fontSize = 11.sp,
        fontWeight = FontWeight(300),
        lineHeight = 16.5.sp,
    )
}
