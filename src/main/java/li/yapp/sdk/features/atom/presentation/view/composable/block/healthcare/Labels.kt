/*
 * Shows the gauge's minValue and maxValue as two texts in one Box, both styled by the gauge's
 * label appearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

@Composable
internal fun Labels(
    modifier: Modifier = Modifier,
    gauge: HealthCareBlockViewBlueprint.Graph.Gauge,
) {
    Box(
        modifier = modifier,
    ) {
        // CenterStart and CenterEnd follow layout direction, so in a right-to-left layout the
        // minimum sits on the right and the maximum on the left, both centred vertically.
        AtomText(
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            appearance = gauge.appearance.label,
            text = gauge.minValue,
        )
        AtomText(
            modifier = Modifier.align(alignment = Alignment.CenterEnd),
            appearance = gauge.appearance.label,
            text = gauge.maxValue,
        )
    }
}
