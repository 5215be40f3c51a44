/*
 * Draws a translucent black layer over its parent box, with a small white error message and a
 * reload IconButton centred on it. It is a BoxScope extension because matchParentSize needs the
 * parent Box.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

/**
 * Drawn over a video that could not be loaded: the video shows faintly through a dark layer, with
 * the loading-error message above a reload button that runs [onRetry].
 */
@Composable
fun BoxScope.VideoErrorOverlay(onRetry: () -> Unit) {
    // matchParentSize covers the parent without changing how the parent is measured. The 0.32
    // alpha leaves the video visible underneath.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.32f)),
        contentAlignment = Alignment.Center,
    ) {
        // The message and the button are both centred in the same Box, so they would overlap. The
        // 40 dp bottom padding makes the text's box 40 dp taller, which puts the text itself 20 dp
        // above centre, over the button.
        Text(
            text = stringResource(R.string.atom_message_video_loading_error),
            modifier = Modifier.padding(bottom = 40.dp),
            color = Color.White,
            fontSize = 10.sp,
        )
        // onRetry runs on each tap. Nothing here hides the overlay; it stays until the caller
        // stops drawing it.
        IconButton(onClick = onRetry) {
            // The icon reuses the error message as its content description, so a screen reader
            // announces the failure for the button.
            Image(
                painter = painterResource(id = R.drawable.ic_reload),
                contentDescription = stringResource(R.string.atom_message_video_loading_error),
                modifier = Modifier.size(32.dp),
            )
        }
    }
}
