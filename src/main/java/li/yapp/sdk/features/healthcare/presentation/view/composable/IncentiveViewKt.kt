/*
 * Draws the incentive card below the step target: a rounded panel in the appearance's background
 * and font colors holding an optional title, an optional body and a detail button that animates in
 * once enableButton is true. childViewExisted decides beforehand whether the card would have any
 * content, and alignOf maps the numeric alignment codes to TextAlign.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

@Composable
fun IncentiveView(
    modifier: Modifier = Modifier,
    background: HealthData.Appearance.Background,
    incentive: HealthData.Incentive?,
    enableButton: Boolean,
    onClick: () -> Unit = {}
) {
    // Skips the whole card, background and padding included, when there is no incentive or nothing
    // to show; for example an empty title, an empty body and enableButton false return here.
    if (incentive == null || !childViewExisted(incentive, enableButton)) {
        return
    }

    Column(
        modifier = modifier
            .background(
                color = Color.parse(background.color),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(24.dp)
    ) {
        // Title and body are each left out when empty, so the card can hold just the button.
        if (incentive.title.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = incentive.title,
                color = Color.parse(background.fontColor),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp,
                textAlign = alignOf(incentive.titleAlign)
            )
        }
        if (incentive.body.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                text = incentive.body,
                color = Color.parse(background.fontColor),
                fontSize = 13.sp,
                fontWeight = FontWeight(300),
                lineHeight = 20.sp,
                textAlign = alignOf(incentive.bodyAlign)
            )
        }
        // Wrapping the button in AnimatedVisibility makes a change of enableButton animate the
        // button in or out instead of popping.
        AnimatedVisibility(
            visible = enableButton
        ) {
            DetailButton(incentive, onClick)
        }
    }
}

// 1 is centered, 2 is end-aligned, anything else starts at the leading edge.
private fun alignOf(align: Int): TextAlign {
    return when(align) {
        1 -> TextAlign.Center
        2 -> TextAlign.End
        else -> TextAlign.Start
    }
}

/**
 * True when at least one child would be drawn, matching the three conditions used inside
 * IncentiveView's column.
 */
fun childViewExisted(
    incentive: HealthData.Incentive,
    enableButton: Boolean
): Boolean {
    return incentive.title.isNotEmpty() || incentive.body.isNotEmpty() || enableButton
}
