package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

/**
 * The still of a video item, shown until the video's first frame: the image at [uri] drawn as
 * [appearance] says; without an image, a box in the appearance's no-image colour with the video
 * icon, which [hideIcon] leaves out (the error overlay then shows its reload button there).
 */
@Composable
fun AtomVideoPlaceHolder(
    modifier: Modifier,
    appearance: ImageAppearance,
    uri: Uri,
    hideIcon: Boolean = false,
) {
    AtomImage(
        modifier = modifier,
        uri = uri,
        contentDescription = null,
        appearance = appearance,
        placeholder = {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(appearance.noImageBackgroundColor)),
                contentAlignment = Alignment.Center,
            ) {
                if (!hideIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_atom_video_no_image),
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                    )
                }
            }
        },
    )
}
