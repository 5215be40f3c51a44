/*
 * Draws a recommendation popup in Compose: a dimmed full-screen scrim with a white, rounded,
 * scrollable card that can hold an image, a title, body text and a button. Each of the four parts
 * is drawn only when its string is non-empty, and the gap before or after a part depends on which
 * other parts are present. Tapping the scrim or the close button calls onDismissRequest. Taps
 * inside the card do nothing, and the button calls onButtonClick. Screen orientation sets the side
 * margins and the width caps, and the preview functions render several mixes of empty and filled
 * fields.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun BookRecommendDialog(
    imageUrl: String,
    title: String,
    text: String,
    buttonText: String,
    buttonBackgroundColor: Color,
    buttonTextColor: Color,
    onDismissRequest: () -> Unit,
    onButtonClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Read from LocalConfiguration, so rotating the device recomposes with the new value. It sets
    // three things: the side margin (160dp or 20dp), whether the image fills the width or is
    // capped at 300dp, and whether the button is capped at 300dp.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val containerPaddingHorizontal = if (isLandscape) {
        160.dp
    } else {
        20.dp
    }
    val mediumPadding = 16.dp
    val largeInterval = 20.dp
    val mediumInterval = 20.dp
    val smallInterval = 4.dp
    val regularFontSize = 14.sp
    val biggerFontSize = 16.sp
    val smallHeight = 52.dp
    val mediumItemSize = 300.dp
    // clickable comes before padding in this chain, so the click area covers the whole screen,
    // padded margins included. A tap anywhere outside the inner column dismisses. indication =
    // null leaves the scrim tap without a ripple.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDismissRequest() }
            )
            .padding(
                start = containerPaddingHorizontal,
                top = 16.dp,
                end = containerPaddingHorizontal,
                bottom = 66.dp
            )
    ) {
        // consumes taps so that touching the dialog itself does not dismiss it
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            // close
            PopupCloseButton(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .align(Alignment.End)
                    .clickable { onDismissRequest() }
            )
            // clip comes before verticalScroll, so scrolled content stays inside the rounded
            // corners. background and padding come after the scroll, so the white fill and the
            // 16dp inset scroll along with the content. When the parts are taller than the space
            // left by the outer padding, the card scrolls instead of overflowing.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .verticalScroll(scrollState)
                    .background(color = Color.White)
                    .padding(mediumPadding)
            ) {
                // image
                if (imageUrl.isNotEmpty()) {
                    // The image gets 20dp of space below it only when something follows it. With
                    // an image alone, only the card's 16dp padding surrounds it.
                    val imageModifier = when {
                        buttonText.isNotEmpty() || title.isNotEmpty() || text.isNotEmpty() -> {
                            Modifier.padding(bottom = largeInterval)
                        }
                        else -> {
                            Modifier
                        }
                    }
                    val imageUri = Uri.parse(imageUrl)
                    // In previews LocalInspectionMode is true, so a bundled drawable is shown and
                    // no network request is made.
                    val painter = if (LocalInspectionMode.current) {
                        painterResource(R.drawable.ic_atom_no_image)
                    } else {
                        // The Coil painter is remembered across recompositions, loads the parsed
                        // URI, and fades the image in once it arrives.
                        rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUri)
                                .crossfade(true)
                                .build(),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = imageModifier
                            .then(
                                if (isLandscape) {
                                    // Landscape caps the width at 300dp, and portrait stretches
                                    // the image across the card. The following heightIn caps the
                                    // height at 300dp in both orientations, and ContentScale.Crop
                                    // fills the resulting box.
                                    Modifier.widthIn(max = mediumItemSize)
                                } else {
                                    Modifier.fillMaxWidth()
                                }
                            )
                            .heightIn(max = mediumItemSize)
                    )
                }

                // title
                if (title.isNotEmpty()) {
                    // The title has no padding of its own. When an image precedes it, the image's
                    // 20dp bottom padding is the gap between them.
                    Text(
                        text = title,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = biggerFontSize,
                        fontWeight = FontWeight.Bold
                    )
                }

                // text
                if (text.isNotEmpty()) {
                    // The 4dp top padding is applied whether or not a title is shown above the
                    // text.
                    Text(
                        text = text,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(top = smallInterval).fillMaxWidth(),
                        fontSize = regularFontSize
                    )
                }

                // button
                if (buttonText.isNotEmpty()) {
                    // The 20dp gap above the button is added only when an image, title or text
                    // comes before it. With a button alone, it sits directly at the card's inner
                    // padding.
                    val buttonModifier = when {
                        imageUrl.isNotEmpty() || title.isNotEmpty() || text.isNotEmpty() -> {
                            Modifier.padding(top = mediumInterval)
                        }
                        else -> {
                            Modifier
                        }
                    }
                    // widthIn(max = 300dp) comes before fillMaxWidth, so in landscape the button
                    // fills the width only up to 300dp. In portrait it spans the card. heightIn
                    // gives it at least 52dp of height, and elevation = null removes the shadow.
                    Button(
                        modifier = buttonModifier
                            .then(
                                if (isLandscape) {
                                    Modifier.widthIn(max = mediumItemSize)
                                } else {
                                    Modifier
                                }
                            )
                            .heightIn(min = smallHeight)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = buttonBackgroundColor,
                            contentColor = Color.White
                        ),
                        onClick = { onButtonClick() },
                        elevation = null
                    ) {
                        // The explicit color on this Text replaces the White contentColor set in
                        // buttonColors, so buttonTextColor decides the label color.
                        Text(buttonText, color = buttonTextColor)
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BookRecommendDialogTitleTextPreview() {
    // Title and text only. The title starts at the top of the card, and the text follows 4dp below
    // it with no button gap.
    YappliTheme {
        BookRecommendDialog(
            imageUrl = "",
            title = "title",
            text = "text",
            buttonText = "",
            buttonBackgroundColor = Color(0xFFFFFFFF),
            buttonTextColor = Color(0xFF000000),
            onDismissRequest = {},
            onButtonClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BookRecommendDialogNoImagePreview() {
    // Text alone. Its 4dp top padding still applies, so the text starts 4dp below the card's inner
    // padding.
    YappliTheme {
        BookRecommendDialog(
            imageUrl = "",
            title = "",
            text = "text",
            buttonText = "",
            buttonBackgroundColor = Color(0xFFFFFFFF),
            buttonTextColor = Color(0xFF000000),
            onDismissRequest = {},
            onButtonClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BookRecommendDialogImageTitlePreview() {
    // Image and title. Because the title is non-empty, the image gets its 20dp bottom padding. In
    // preview mode the placeholder drawable is drawn instead of loading the URL.
    YappliTheme {
        BookRecommendDialog(
            imageUrl = "https://sample.example/image.png",
            title = "title",
            text = "",
            buttonText = "",
            buttonBackgroundColor = Color(0xFFFFFFFF),
            buttonTextColor = Color(0xFF000000),
            onDismissRequest = {},
            onButtonClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BookRecommendDialogImageOnlyPreview() {
    // Image alone. Every other string is empty, so the image keeps the plain Modifier with no
    // bottom padding.
    YappliTheme {
        BookRecommendDialog(
            imageUrl = "https://sample.example/image.png",
            title = "",
            text = "",
            buttonText = "",
            buttonBackgroundColor = Color(0xFFFFFFFF),
            buttonTextColor = Color(0xFF000000),
            onDismissRequest = {},
            onButtonClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun BookRecommendDialogButtonOnlyPreview() {
    // Button alone. No earlier part is present, so the button has no top gap, and it shows a black
    // label on a white background.
    YappliTheme {
        BookRecommendDialog(
            imageUrl = "",
            title = "",
            text = "",
            buttonText = "Button",
            buttonBackgroundColor = Color(0xFFFFFFFF),
            buttonTextColor = Color(0xFF000000),
            onDismissRequest = {},
            onButtonClick = {}
        )
    }
}
