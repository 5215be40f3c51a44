/*
 * Draws a point-card accessory text as a full-width AtomContainer styled from the item's
 * appearance, with the string aligned to the top inside it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

/**
 * Unlike the health-care Text, this has no hidden check, so the container is drawn whenever this
 * is called.
 */
@Composable
fun AccessoryText(item: PointCardBlockViewBlueprint.AccessoryText) {
    AtomContainer(
        modifier = Modifier.fillMaxWidth(),
        background = item.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = item.appearance.border,
        margin = item.appearance.margin,
        padding = item.appearance.padding,
        cornerRadius = item.appearance.cornerRadius,
        elevation = item.appearance.elevation
    ) {
        // It is called by its full name because the Material 3 Text is not imported in this file.
        androidx.compose.material3.Text(text = item.text)
    }
}
