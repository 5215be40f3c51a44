/*
 * Draws one gauge-type health-care item by passing the blueprint's background, border, spacing,
 * corner radius and elevation to AtomContainer and placing HealthCareGaugeContent inside it. Text
 * and button callbacks go to the content, and the long click always reaches the container.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

@Composable
internal fun HealthCareGauge(
    modifier: Modifier,
    blueprint: HealthCareBlockViewBlueprint.Item.Gauge,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The blueprint's backgroundImageAlignment is later passed to AtomContainer as its
    // verticalAlignment parameter.
    val background = blueprint.background
    val backgroundImageAlignment = blueprint.backgroundImageAlignment
    val border = blueprint.border
    val margin = blueprint.margin
    val padding = blueprint.padding
    val cornerRadius = blueprint.cornerRadius
    val elevation = blueprint.elevation
    val action = blueprint.action
    AtomContainer(
        modifier = modifier,
        background = background,
        verticalAlignment = backgroundImageAlignment,
        border = border,
        margin = margin,
        padding = padding,
        cornerRadius = cornerRadius,
        elevation = elevation,
        // The click handler is only attached when the block has an action
        onClick = onClick.takeIf { action != Action.EMPTY },
        onLongClick = onLongClick
    ) {
        // The same blueprint is the gauge data for the content, so the content and the container
        // read one object.
        HealthCareGaugeContent(
            gauge = blueprint,
            onTextClick = onTextClick,
            onButtonClick = onButtonClick
        )
    }
}
