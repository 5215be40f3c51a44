/*
 * Renders a gauge graph inside a plain AtomContainer, unless its appearance is hidden. Gauge
 * supplies only the background, its image alignment and the padding, and the gauge body itself is
 * drawn by GaugeContent. The preview functions build gauges from getDefaultGaugeAppearance with
 * different options and float values.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

@Composable
internal fun Gauge(gauge: HealthCareBlockViewBlueprint.Graph.Gauge) {
    // A hidden gauge emits nothing at all.
    if (gauge.appearance.hidden) {
        return
    }

    // Border, margin, corner radius and elevation are all fixed at zero or empty, so whatever the
    // appearance holds for those is ignored here.
    AtomContainer(
        Modifier.fillMaxWidth(),
        background = gauge.appearance.background,
        verticalAlignment = gauge.appearance.backgroundImagePosition.alignment,
        border = Border(0, RectDp.EMPTY),
        margin = RectDp.EMPTY,
        padding = gauge.appearance.padding,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    ) {
        // GaugeContent receives the whole blueprint, not just its appearance.
        GaugeContent(gauge = gauge)
    }
}

/**
 * Base preview, with 0f as the float argument and the default appearance.
 */
@Composable
internal fun PreviewGauge() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(),
            "0",
            "8,000",
            0f,
        )
    )
}

/**
 * Same as the base preview, but the float argument is 0.5f.
 */
@Composable
internal fun PreviewGaugeHalf() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(),
            "0",
            "8,000",
            0.5f,
        )
    )
}

/**
 * Float argument 1f, with getDefaultGaugeAppearance called with true.
 */
@Composable
internal fun PreviewGaugeFull() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(true),
            "0",
            "8,000",
            1f,
        )
    )
}

/**
 * Uses Position.Bottom and the label "4,000" in place of "8,000".
 */
@Composable
internal fun PreviewGaugeBottom() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(
                position = HealthCareItemAppearance.Gauge.Position.Bottom,
            ),
            "0",
            "4,000",
            0f,
        )
    )
}

/**
 * Uses the Large bar size and otherwise matches the base preview.
 */
@Composable
internal fun PreviewGaugeLarge() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(
                size = HealthCareItemAppearance.Gauge.Bar.Size.Large,
            ),
            "0",
            "8,000",
            0f,
        )
    )
}

/**
 * Passes a 4dp border value to the default appearance, with the float argument 0.5f.
 */
@Composable
internal fun PreviewGaugeBorder() {
    Gauge(
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            getDefaultGaugeAppearance(
                border = Dp(4f),
            ),
            "0",
            "8,000",
            0.5f,
        )
    )
}
