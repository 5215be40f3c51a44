/*
 * Every page part's box is built from one modifier chain on an outer Box, and the order of that
 * chain decides what each effect covers. An inner Box carries the content, inset by the border
 * widths and the padding. drawBorder paints the border last, over the background image and the
 * content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The box every page part is drawn in: [margin] outside, then a shadow of [elevation], corners
 * rounded by [cornerRadius], the background colour with its image (placed vertically by
 * [verticalAlignment]), the [border], and [padding] between the border and the content. The
 * content is placed at the top, horizontally by [alignment]. With [onClick] or [onLongClick] the
 * whole box is tappable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AtomContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius.composeDp)
    // Order matters: margin comes before shadow, so the shadow and the tap area stay inside the
    // margin; clip follows shadow, so the background colour, the image and the border strips are
    // cut to the rounded shape.
    val boxModifier = modifier
        .padding(margin)
        .shadow(elevation.composeDp, shape)
        .clip(shape)
        .background(Color(background.color))
        .let {
            if (onClick != null || onLongClick != null) {
                // combinedClickable needs a non-null onClick, so a box with only onLongClick still
                // becomes clickable, and a plain tap on it does nothing.
                it.combinedClickable(onLongClick = onLongClick, onClick = onClick ?: {})
            } else {
                it
            }
        }
        .drawBorder(border)
    Box(modifier = boxModifier) {
        if (background.imageUri != Uri.EMPTY) {
            // The image comes before the inner content Box, so it lies underneath; matchParentSize
            // gives it the box's size without letting the image grow the box.
            AsyncImage(
                model = background.imageUri,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alignment = verticalAlignment.composeAlignment,
            )
        }
        // Insetting by the border width first keeps the content clear of the strips that
        // drawBorder paints on top; for example, a 2 dp left border and 8 dp of left padding start
        // the content 10 dp in.
        Box(
            modifier = Modifier
                .padding(border.width)
                .padding(padding),
            contentAlignment = alignment.combineWith(Alignment.Top),
            content = content,
        )
    }
}

/** Draws each side of the border over the content, as wide as that side's width. */
private fun Modifier.drawBorder(border: Border): Modifier = drawWithContent {
    // Content is drawn first, so the border strips land on top of it and of the background image.
    drawContent()
    val color = Color(border.color)
    val left = border.width.left.composeDp.toPx()
    val top = border.width.top.composeDp.toPx()
    val right = border.width.right.composeDp.toPx()
    val bottom = border.width.bottom.composeDp.toPx()
    // A side is drawn only when its width is above zero; the strips are plain rectangles that
    // overlap at the corners, and the earlier clip trims them to the rounded shape.
    if (top > 0f) drawRect(color, Offset.Zero, Size(size.width, top))
    if (bottom > 0f) drawRect(color, Offset(0f, size.height - bottom), Size(size.width, bottom))
    if (left > 0f) drawRect(color, Offset.Zero, Size(left, size.height))
    if (right > 0f) drawRect(color, Offset(size.width - right, 0f), Size(right, size.height))
}
