/*
 * Renders the shared shop map action button with the ic_location drawable, passing the click
 * handler and modifier through unchanged.
 */
package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.R

@Composable
fun ShopMapCurrentLocationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ShopMapActionButton(
        icon = R.drawable.ic_location,
        onClick = onClick,
        modifier = modifier
    )
}
