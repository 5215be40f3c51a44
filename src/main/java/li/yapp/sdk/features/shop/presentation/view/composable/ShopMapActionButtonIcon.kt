package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The drawable of a map button, in its original colours, with padding inside the button surface.
 */
@Composable
fun ShopMapActionButtonIcon(icon: Int) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = Modifier
            .padding(8.dp)
            .size(24.dp),
    )
}
