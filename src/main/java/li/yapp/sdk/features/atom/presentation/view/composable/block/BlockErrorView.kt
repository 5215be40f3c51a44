/*
 * Shows an error message as plain text inside an AtomContainer. The container's background,
 * border, margin, corner radius and elevation all come from the given ErrorAppearance, and its
 * content is aligned to the top.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

@Composable
fun BlockErrorView(
    modifier: Modifier,
    errorAppearance: ErrorAppearance,
    message: String
) {
    // Padding is fixed at RectDp.EMPTY rather than taken from the appearance, so the text sits
    // directly inside the border.
    AtomContainer(
        modifier = modifier,
        background = errorAppearance.background,
        verticalAlignment= VerticalAlignment.Top,
        border = errorAppearance.border,
        margin = errorAppearance.margin,
        padding = RectDp.EMPTY,
        cornerRadius = errorAppearance.cornerRadius,
        elevation = errorAppearance.elevation,
        content = {
            Text(
                text = message
            )
        }
    )
}
