/*
 * Shows a remote image loaded with Coil across the full width, with padding, and renders each load
 * state on its own. A fixed aspect ratio sizes the image and the loading space, while an AUTO
 * ratio lets the image keep its own height. A no-image placeholder fills in during Compose
 * previews while loading, and after a failed load when the appearance allows it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
fun AtomImage(
    modifier: Modifier,
    uri: Uri,
    appearance: Image,
    padding: RectDp = RectDp.EMPTY
) {
    // Padding is added after fillMaxWidth, so it insets the image within the full-width area.
    val paddingModifier = modifier.fillMaxWidth().padding(padding)
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(uri)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = paddingModifier,
        contentScale = ContentScale.FillWidth,
    ) {
        val state = painter.state
        // Only the placeholder uses this value: AUTO falls back to a square 1:1 ratio, because a
        // placeholder has no image to take its size from.
        val aspectRatio = if (appearance.aspectRatio != Ratio.AUTO) appearance.aspectRatio else Ratio(1F, 1F)
        // Starts from an empty Modifier so the outer modifier, which already holds the padding, is
        // not applied again to the inner content.
        val imageModifier: Modifier = Modifier

        when (state) {
            // Nothing is drawn before a request starts.
            AsyncImagePainter.State.Empty -> {
            }

            is AsyncImagePainter.State.Loading -> {
                // only shown at compose preview
                if (LocalInspectionMode.current) {
                    AtomNoImage(
                        modifier = imageModifier,
                        backgroundColor = Color(appearance.noImageBackgroundColor),
                        aspectRatio = aspectRatio
                    )
                } else {
                    // Load SubcomposeAsyncImage the same size as AtomNoImage
                    if (appearance.aspectRatio != Ratio.AUTO) {
                        // Space is reserved only for a fixed ratio, so the layout does not jump
                        // when the image arrives. With AUTO nothing is drawn while loading.
                        Spacer(modifier = imageModifier.fillMaxSize().aspectRatio(appearance.aspectRatio.widthRatio))
                    }
                }
            }

            is AsyncImagePainter.State.Success -> {
                val imageModifierRatio = if (appearance.aspectRatio != Ratio.AUTO) {
                    imageModifier.aspectRatio(appearance.aspectRatio.widthRatio)
                } else imageModifier
                SubcomposeAsyncImageContent(
                    modifier = imageModifierRatio,
                    contentScale = when (appearance.trimType) {
                        // Circumscribed fills the bounds and crops any overflow.
                        Image.TrimType.Circumscribed -> ContentScale.Crop
                        // Inscribed shows the whole image inside the bounds.
                        Image.TrimType.Inscribed -> ContentScale.Fit
                    }
                )
            }

            is AsyncImagePainter.State.Error -> {
                // Without the placeholder flag a failed load draws nothing.
                if (appearance.showNoImagePlaceHolder) {
                    AtomNoImage(
                        modifier = imageModifier,
                        backgroundColor = Color(appearance.noImageBackgroundColor),
                        aspectRatio = aspectRatio
                    )
                }
            }
        }
    }
}
