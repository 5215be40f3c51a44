/*
 * Fills its area with the app background: the theme's background color, with the configured
 * background image loaded asynchronously through Coil, cropped to fill and crossfaded in on top.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors

@Composable
fun ApplicationBackground(modifier: Modifier = Modifier) {
    val designSettings = LocalApplicationDesignSettings.current
    // The background modifier paints this color under the image, so it shows while the image
    // loads.
    val backgroundColor = LocalYappliColors.current.backgroundColor
    val context = LocalContext.current
    val contentScale = ContentScale.Crop
    // The same Crop scale goes to both the painter and the Image, so the image is loaded for the
    // way it is drawn.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(designSettings.background.backgroundImageUri)
                .crossfade(true)
                .build(),
            contentScale = contentScale,
        ),
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentScale = contentScale,
    )
}
