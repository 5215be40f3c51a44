/*
 * Draws a two-segment selector, one segment per Period entry, inside a rounded row coloured by
 * SegmentedButtonsParams. The component holds no selection state: it highlights whichever period
 * the caller passes and reports taps through onSelect, so the caller must feed the chosen value
 * back for the highlight to move.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PeriodSegmentedButtons(
    modifier: Modifier = Modifier,
    uiParams: SegmentedButtonsParams,
    period: Period = Period.WEEK,
    onSelect: (Period) -> Unit = {}
) {
    // selectableGroup marks the row as one selection group for accessibility, and clipping after
    // the background keeps the segments' fills inside the 8dp rounded corners.
    Row(
        modifier = modifier
            .selectableGroup()
            .background(color = uiParams.backgroundColor, shape = RoundedCornerShape(8.dp))
            .clip(shape = RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Period.entries.forEach {
            val selected = it == period
            // Equal weights split the row width evenly between segments; onSelect fires on every
            // tap, even on the already selected segment.
            val m = Modifier
                .weight(1f)
                .selectable(
                    selected = selected,
                    onClick = { onSelect(it) }
                )
            // WEEK rounds its start-side corners and MONTH its end-side ones, so the selected
            // segment's border matches the outer corners of the row when WEEK is laid out first.
            val shape: Shape = when(it) {
                Period.WEEK -> RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)
                Period.MONTH -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp)
            }
            Box(
                modifier = m
                    .background(color = (if (selected) uiParams.selectedColor else Color.Unspecified))
                    .then(
                        if (selected) {
                            Modifier.border(
                                1.dp,
                                uiParams.borderColor,
                                shape
                            )
                        } else {
                            Modifier
                        }
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Label text comes from the string resource each Period entry carries.
                Text(
                    text = stringResource(id = it.stringRes),
                    color = uiParams.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 21.sp
                )
            }
        }
    }
}
