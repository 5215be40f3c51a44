/*
 * Draws an accessory as a fixed-size AtomContainer, styled by the entity's appearance (background,
 * border, corner radius, elevation), with its inside drawn by AccessoryContent. The margin is
 * applied as outer padding before the size, so the accessory occupies its size plus its margin.
 * The container's own margin and padding are left empty so the margin is not applied a second
 * time. clearAndSetSemantics hides the accessory and everything inside it from accessibility
 * services.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
fun Accessory(
    modifier: Modifier,
    entity: Accessory<out AccessoryAppearance.Position>
) = AtomContainer(
    modifier = modifier
        .padding(entity.appearance.margin)
        .size(entity.appearance.size.composeDpSize())
        .clearAndSetSemantics { },
    background = entity.appearance.background,
    verticalAlignment = VerticalAlignment.Top,
    border = entity.appearance.border,
    margin = RectDp.EMPTY,
    padding = RectDp.EMPTY,
    cornerRadius = entity.appearance.cornerRadius,
    elevation = entity.appearance.elevation,
) {
    AccessoryContent(accessory = entity)
}
