/*
 * Draws a white clickable Surface around ShopMapActionButtonIcon so the shop map buttons share one
 * look, and callers supply only the icon resource, click handler and modifier.
 */
package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun ShopMapActionButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        color = Color.White,
        modifier = modifier,
    ) {
        ShopMapActionButtonIcon(icon = icon)
    }
}
