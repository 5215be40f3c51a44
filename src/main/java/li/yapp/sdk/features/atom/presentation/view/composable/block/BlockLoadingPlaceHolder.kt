/*
 * Draws an empty full-width box in a resource color with rounded corners, sized by a fixed aspect
 * ratio.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import li.yapp.sdk.R

@Composable
fun BlockLoadingPlaceHolder(modifier: Modifier) {
    // aspectRatio is width over height, so a 320dp-wide box is 200dp tall. RoundedCornerShape(8)
    // sets corners at 8 percent of the smaller side.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .background(
                color = colorResource(R.color.atom_block_loading_placeholder_color),
                shape = RoundedCornerShape(8)
            )
    )
}
