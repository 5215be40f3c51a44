/*
 * Renders a step-history panel with period buttons, the date range of the shown entries, and a bar
 * graph. Two remembered states drive it. The chosen period sets how many trailing entries of list
 * are shown. The selected bar index is set through the graph's click callback. Changing the period
 * clears the selection. All colors come from appearance.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.introduction.presentation.model.GraphData

@Composable
fun StepHistoryView(list: List<GraphData>, appearance: HealthData.Appearance) {
    var period by remember {
        mutableStateOf(Period.WEEK)
    }
    // Holds an index into data, or null when no bar is selected.
    var selected: Int? by remember {
        mutableStateOf(null)
    }
    // Only the most recent entries of the selected period are shown
    val data = list.takeLast(period.value)
    // With no entries the range text is empty; with one entry it shows the same date on both sides
    // of the separator.
    val dataPeriodText = when {
        data.isEmpty() -> {
            ""
        }

        else -> {
            data.first().date + "〜" + data.last().date
        }
    }

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.parse(appearance.background.color))
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        val fontColor = Color.parse(appearance.background.fontColor)
        val reachingColor = Color.parse(appearance.graph.reachingColor)
        // Button colors come from the graph's reaching color: a 0.3 blend for the selected fill,
        // the full color for the border, and the background font color for text.
        val segmentedButtonsParams = SegmentedButtonsParams(
            selectedColor = reachingColor.alphaBlending(0.3f),
            borderColor = reachingColor,
            textColor = fontColor,
        )
        PeriodSegmentedButtons(
            modifier = Modifier.height(40.dp).padding(start = 24.dp, end = 24.dp),
            uiParams = segmentedButtonsParams,
            period = period,
            onSelect = {
                period = it
                selected = null
            },
        )
        Text(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp).align(Alignment.CenterHorizontally),
            text = dataPeriodText,
            color = Color.parse(appearance.background.fontColor),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
        )
        // barCount is 10 for WEEK and 3 for MONTH, passed as a Float. Animation and labels are
        // turned on only for WEEK.
        BarGraph(
            list = data,
            uiParams = GraphParams(
                barCount = when (period) {
                    Period.WEEK -> 10
                    Period.MONTH -> 3
                }.toFloat(),
                appearance = appearance,
                shouldAnimation = period == Period.WEEK,
                showLabel = period == Period.WEEK,
            ),
            selectedIndex = selected,
            onClicked = {
                when (it != selected) {
                    true -> selected = it
                    else -> selected = null
                }
            },
        )
    }
}
