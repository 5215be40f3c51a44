/*
 * Draws a full-width placeholder box filled with the given color, with its height set by the
 * ratio's widthRatio and a fixed drawable centered inside at its own size or smaller. The box
 * holds the accessibility description, and the icon has none, so screen readers skip it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Ratio

@Composable
fun AtomNoImage(
    modifier: Modifier = Modifier,
    color: Color,
    aspectRatio: Ratio,
    contentDescription: String?
) {
    // aspectRatio takes width over height, so a widthRatio of 2 makes a 360 dp wide box 180 dp
    // tall. The background comes first, so the color covers that whole box.
    val containerModifier = modifier
        .fillMaxWidth(1f)
        .background(color, RectangleShape)
        .aspectRatio(aspectRatio.widthRatio)
    Box(
        modifier = containerModifier
            .semantics(mergeDescendants = false) {
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_atom_no_image),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }
}
