/*
 * Lays out a health-care target-steps row. When the row's appearance is not hidden, it fills the
 * width, applies the appearance margin and places the label and the step count side by side. Each
 * one sits in its own weighted box, aligned by its own appearance and drawn through this package's
 * Text composable.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
fun TargetStepsArea(
    targetSteps: HealthCareBlockViewBlueprint.TargetSteps
) {
    // A hidden appearance emits nothing, so the row takes no space and its margin is not applied
    // either.
    if (!targetSteps.appearance.hidden) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(targetSteps.appearance.margin),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty string drops its box. Weight is shared only among weighted children, so a
            // lone 0.5 box still takes the whole width, while two boxes split it half and half.
            if (targetSteps.text.text.isNotEmpty()) {
                Box(
                    modifier = Modifier.weight(0.5f),
                    contentAlignment = targetSteps.text.appearance.alignment.getComposeAlignment()
                ) {
                    Text(targetSteps.text)
                }
            }
            if (targetSteps.steps.text.isNotEmpty()) {
                Box(
                    modifier = Modifier.weight(0.5f),
                    contentAlignment = targetSteps.steps.appearance.alignment.getComposeAlignment()
                ) {
                    Text(targetSteps.steps)
                }
            }
        }
    }
}
