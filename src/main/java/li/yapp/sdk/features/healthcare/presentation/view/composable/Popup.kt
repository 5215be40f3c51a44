/*
 * Shows a small rounded white box with a centered title above a date, both in one text color and
 * framed by a border. The box keeps its size and layout position when hidden; only its opacity
 * changes with visible.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Popup(
    modifier: Modifier,
    visible: Boolean,
    title: String,
    date: String,
    borderColor: Color,
    textColor: Color,
) {
    // Setting alpha to 0 when not visible hides only the drawing, so the box still takes up space
    // and callers never see the layout shift. sizeIn keeps it at least 70 by 40 dp and lets it
    // grow with longer text. Padding comes last in the chain, so it insets the texts without
    // shrinking the border or background.
    Column(
        modifier = modifier
            .sizeIn(minWidth = 70.dp, minHeight = 40.dp)
            .alpha(if (visible) 1f else 0f)
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(4.dp))
            .background(Color.White, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both texts use a 12 sp line height to keep the two lines tight.
        Text(
            text = title,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
        )
        Text(
            text = date,
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 12.sp,
        )
    }
}
