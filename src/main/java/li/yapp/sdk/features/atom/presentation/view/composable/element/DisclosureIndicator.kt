/*
 * Draws a ">" chevron as two rounded lines on a Canvas whose size and margin come from the
 * appearance, with its semantics cleared so accessibility services skip it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.clearAndSetSemantics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * Draws the ">" disclosure mark in its colour and size, inside its margin; it is decoration only,
 * so it has no accessibility node.
 */
@Composable
fun DisclosureIndicator(
    modifier: Modifier,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
) {
    val color = Color(disclosureIndicatorAppearance.color)
    // Padding comes before size, so the margin is added outside and the drawing area is exactly
    // the appearance's size.
    Canvas(
        modifier = modifier
            .padding(disclosureIndicatorAppearance.margin)
            .size(disclosureIndicatorAppearance.size.composeDp)
            .clearAndSetSemantics { },
    ) {
        // The stroke width is an eighth of the shorter side; a 16 dp square gives 2 dp lines.
        val stroke = size.minDimension / 8f
        // The chevron spans only 35% to 65% of the width, which keeps it narrow and centred.
        val left = size.width * 0.35f
        val right = size.width * 0.65f
        // The upper stroke runs from (35%, 20%) to the tip at (65%, 50%). The next line mirrors it
        // down to (35%, 80%), and the round caps of both meet at the tip.
        drawLine(color, Offset(left, size.height * 0.2f), Offset(right, size.height / 2f), stroke, StrokeCap.Round)
        drawLine(color, Offset(right, size.height / 2f), Offset(left, size.height * 0.8f), stroke, StrokeCap.Round)
    }
}
