package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * How the step history bar graph is drawn.
 *
 * @property barCount width of a bar relative to the gap beside it (higher is wider)
 * @property appearance colours of the graph and its labels
 * @property shouldAnimation whether the bars grow in when shown
 * @property height height of the whole graph
 * @property showLabel whether each bar gets its label underneath
 */
data class GraphParams(
    val barCount: Float,
    val appearance: HealthData.Appearance,
    val shouldAnimation: Boolean,
    val height: Dp = 240.dp,
    val showLabel: Boolean = true,
)
