/*
 * Draws a round close icon and offers three themed variants: one for popups, one for fullscreen
 * windows and one for error screens. Each variant only picks the colors, the placement and the
 * click handling, then hands the drawing to CloseButton. The popup and fullscreen variants read
 * their colors from LocalApplicationDesignSettings inside YappliTheme's content.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    onClick: (() -> Unit)? = null,
) {
    // The visible icon area is 24dp, which is 44dp minus 10dp of padding on each side. The padding
    // comes after background, so the fill still covers the whole 44dp.
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .let {
                // Clicking is added only when onClick is not null, so a null callback gives a
                // button with no ripple and no click semantics. Because clip comes before
                // clickable and background, both the ripple and the rectangular fill are cut to
                // the circle.
                if (onClick == null) {
                    it
                } else {
                    it.clickable(onClick = onClick)
                }
            }
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(10.dp),
        colorFilter = ColorFilter.tint(contentColor),
    )
}

@Composable
fun PopupCloseButton(modifier: Modifier = Modifier) {
    YappliTheme {
        val closeButton = LocalApplicationDesignSettings.current.popupWindow.closeButton
        // CloseButton adds no click handling here, so any click has to come through the caller's
        // modifier.
        CloseButton(modifier, Color(closeButton.backgroundColor), Color(closeButton.iconColor))
    }
}

@Composable
@Preview
fun PreviewDefaultPopupCloseButton() {
    PopupCloseButton()
}

@Composable
fun FullscreenCloseButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    YappliTheme {
        val closeButton = LocalApplicationDesignSettings.current.fullScreenWindow.closeButton
        CloseButton(modifier, Color(closeButton.backgroundColor), Color(closeButton.iconColor), onClick)
    }
}

@Composable
@Preview
fun PreviewDefaultFullscreenCloseButton() {
    FullscreenCloseButton()
}

@Composable
fun BoxScope.ErrorScreenCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    YappliTheme {
        // The padding comes before the size that CloseButton applies, so the Box gets a 56dp by
        // 56dp slot. The 44dp button sits inset 12dp from the top and end edges of that slot.
        CloseButton(modifier.padding(top = 12.dp, end = 12.dp).align(Alignment.TopEnd), Color.Transparent, Color.White, onClick)
    }
}

@Composable
@Preview
fun PreviewDefaultErrorScreenCloseButton() {
    Box {
        ErrorScreenCloseButton(onClick = {})
    }
}
