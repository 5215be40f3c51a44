/*
 * Overlays inner accessories on the image content inside one Box, placing each at the corner or
 * edge its position names.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory

@Composable
internal fun InnerAccessoryContainer(
    accessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = Modifier) {
        // Content is composed first, so every accessory, drawn later, sits above it.
        content()
        // The when has no else, so each Inner position needs its own branch; Left and Right map to
        // Start and End alignments, so they swap sides in right-to-left layouts.
        accessories.forEach { accessory ->
            val alignment = when(accessory.appearance.position) {
                AccessoryAppearance.Position.Inner.TopLeft -> {
                    Alignment.TopStart
                }
                AccessoryAppearance.Position.Inner.TopCenter -> {
                    Alignment.TopCenter
                }
                AccessoryAppearance.Position.Inner.TopRight -> {
                    Alignment.TopEnd
                }
                AccessoryAppearance.Position.Inner.Right -> {
                    Alignment.CenterEnd
                }
                AccessoryAppearance.Position.Inner.Left -> {
                    Alignment.CenterStart
                }
                AccessoryAppearance.Position.Inner.BottomRight -> {
                    Alignment.BottomEnd
                }
                AccessoryAppearance.Position.Inner.BottomCenter -> {
                    Alignment.BottomCenter
                }
                AccessoryAppearance.Position.Inner.BottomLeft -> {
                    Alignment.BottomStart
                }
            }
            // Box aligns each accessory within its own bounds, which the content sets when it is
            // the largest child.
            Accessory(modifier = Modifier.align(alignment), entity = accessory)
        }
    }
}
