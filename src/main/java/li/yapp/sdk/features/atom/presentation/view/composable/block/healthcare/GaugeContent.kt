/*
 * A full-width column stacks the gauge. The appearance's position decides whether Labels runs
 * before or after Bar. The bar's size enum and colours are mapped to Bar's parameters.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The gauge's bar, filled as far as the progress reaches, with its labels above or below it as
 * the appearance's position says, inside the gauge's margin.
 */
@Composable
internal fun GaugeContent(gauge: HealthCareBlockViewBlueprint.Graph.Gauge) {
    val appearance = gauge.appearance
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(appearance.margin),
    ) {
        // Top puts the labels above the bar with a 4 dp gap under them; the Bottom branch below
        // mirrors this with the gap above.
        if (appearance.position == HealthCareItemAppearance.Gauge.Position.Top) {
            Labels(Modifier.fillMaxWidth().padding(bottom = 4.dp), gauge)
        }
        // The progress is passed as Bar's elevation, the bar's foreground colour serves as both
        // shadow and border colour, and the bar colour is the background.
        Bar(
            modifier = Modifier.fillMaxWidth(),
            elevation = gauge.progress,
            radius = when (appearance.bar.size) {
                HealthCareItemAppearance.Gauge.Bar.Size.Small -> 8.dp
                HealthCareItemAppearance.Gauge.Bar.Size.Medium -> 12.dp
                HealthCareItemAppearance.Gauge.Bar.Size.Large -> 16.dp
            },
            strokeWidth = appearance.borderWidth.composeDp,
            shadowColor = Color(appearance.bar.foregroundColor),
            backgroundColor = Color(appearance.bar.color),
            borderColor = Color(appearance.bar.foregroundColor),
        )
        if (appearance.position == HealthCareItemAppearance.Gauge.Position.Bottom) {
            Labels(Modifier.fillMaxWidth().padding(top = 4.dp), gauge)
        }
    }
}
