/*
 * A single composable draws the given message in fixed grey 14 sp centred text, inside a box
 * padded 16 dp on every side.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stands in for the items of a block that has none: the block's message, centred.
 */
@Composable
fun EmptyItem(modifier: Modifier = Modifier, message: String) {
    // The padding is added after the caller's modifier, so it sits inside any size the caller
    // sets; centring shows only when that box is larger than the text.
    Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        Text(
            text = message,
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
