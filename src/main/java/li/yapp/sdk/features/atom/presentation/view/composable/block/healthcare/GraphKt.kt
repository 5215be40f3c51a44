/*
 * Picks the composable for a graph blueprint by its subtype, and the only subtype it handles is
 * Gauge.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.runtime.Composable
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint

@Composable
internal fun Graph(graph: HealthCareBlockViewBlueprint.Graph) {
    // Gauge is the only branch, so a value of any other subtype would draw nothing.
    when (graph) {
        is HealthCareBlockViewBlueprint.Graph.Gauge -> Gauge(gauge = graph)
    }
}

@Composable
internal fun GraphPreview() {
    Graph(
        graph = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(),
            "0",
            "8000",
            0.5f
        ),
    )
}
