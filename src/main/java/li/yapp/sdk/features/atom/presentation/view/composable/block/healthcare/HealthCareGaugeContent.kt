package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint

/**
 * The parts of the gauge item from top to bottom: the first text, today's steps, the gauge, the
 * target, the second text, the incentive button and, when the steps cannot be read, the error box.
 * A tap on the texts goes to [onTextClick], a tap on the button to [onButtonClick].
 */
@Composable
internal fun HealthCareGaugeContent(
    gauge: HealthCareBlockViewBlueprint.Item.Gauge,
    onTextClick: (() -> Unit)?,
    onButtonClick: (() -> Unit)?,
) {
    val textModifier = if (onTextClick != null) Modifier.clickable(onClick = onTextClick) else Modifier
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = textModifier) {
            Text(gauge.text1)
        }
        CurrentStepsArea(gauge.currentSteps)
        Graph(gauge.gauge)
        TargetStepsArea(gauge.targetSteps)
        Box(modifier = textModifier) {
            Text(gauge.text2)
        }
        gauge.button?.let { button ->
            HealthCareButton(button, onButtonClick)
        }
        HealthCareError(gauge.status, onTextClick)
    }
}

/**
 * The message of the error box: the permission to read the steps is missing, or the health data
 * store cannot be used.
 */
@Composable
internal fun HealthCareErrorMessage(permissionRequired: Boolean) {
    androidx.compose.material3.Text(
        text = stringResource(
            if (permissionRequired) {
                R.string.healthcare_block_permission_required
            } else {
                R.string.healthcare_block_unavailable
            }
        ),
        color = Color(0xFFF23336),
        style = MaterialTheme.typography.bodyMedium,
    )
}
