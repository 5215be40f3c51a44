/*
 * Shows the current step count and its unit side by side on one line, styled by the blueprint's
 * appearance. CurrentStepsArea draws the row, and the preview feeds it the default appearance with
 * sample text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun CurrentStepsArea(currentSteps: HealthCareBlockViewBlueprint.CurrentSteps) {
    // A hidden area emits nothing, so its margin takes no space either.
    if (currentSteps.appearance.hidden) {
        return
    }

    // The row fills the width, and the appearance alignment decides where the number and unit pair
    // sits inside it. The margin is applied as padding on the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(currentSteps.appearance.margin),
        horizontalArrangement = currentSteps.appearance.alignment.composeArrangementHorizontal,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both texts use alignByBaseline, which overrides the row's CenterVertically for them.
        // This way a number in textSize and a unit in unitSize share one baseline even though
        // their heights differ.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .alignByBaseline(),
            text = currentSteps.steps,
            color = Color(currentSteps.appearance.textColor),
            fontSize = currentSteps.appearance.textSize.composeSp,
            fontWeight = currentSteps.appearance.fontWeight,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
        // This fixed gap stays even when the unit is empty, so an empty unit still leaves 4dp of
        // space after the number.
        Spacer(modifier = Modifier.width(4.dp.composeDp))
        // The unit has the same colour and weight as the number, and only its size comes from
        // unitSize.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .alignByBaseline(),
            text = currentSteps.unit,
            color = Color(currentSteps.appearance.textColor),
            fontSize = currentSteps.appearance.unitSize.composeSp,
            fontWeight = currentSteps.appearance.fontWeight,
            maxLines = 1,
        )
    }
}

/**
 * Preview with the default appearance, the number "10000" and an empty unit.
 */
@Composable
internal fun PreviewCurrentStepsArea() {
    CurrentStepsArea(
        currentSteps = HealthCareBlockViewBlueprint.CurrentSteps(
            getDefaultCurrentStepsAppearance(),
            "10000",
            "",
        )
    )
}
