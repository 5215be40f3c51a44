/*
 * Renders a button in two layers: AtomContainer supplies its frame (alignment, background, border,
 * margin, padding, corners, elevation and click handling), and AtomButtonContent fills it with a
 * row holding an optional icon and an optional label. The icon is loaded from a URI with Coil and
 * forced to a square as tall as the label's font size. If that load fails the icon is removed,
 * leaving only the label. While the composable is shown in an inspection preview, a camera
 * drawable stands in as the icon's placeholder.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal

@Composable
fun AtomButton(
    modifier: Modifier = Modifier,
    appearance: Button,
    label: String,
    iconImageUri: Uri,
    onClick: (() -> Unit)?,
) {
    // mergeDescendants makes the icon and the label one accessibility node instead of separate
    // ones.
    AtomContainer(
        modifier = modifier
            .semantics(mergeDescendants = true) {},
        alignment = appearance.align.composeAlignment,
        background = appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.cornerRadius,
        elevation = appearance.elevation,
        onClick = onClick,
    ) {
        AtomButtonContent(modifier, appearance, iconImageUri, label)
    }
}

@Composable
private fun Icon(
    modifier: Modifier = Modifier,
    font: Font,
    uri: Uri,
) {
    // Becomes true once onError fires, after which the icon and the space it took are removed from
    // the row for as long as this remembered state lives.
    var isLoadFailed by remember { mutableStateOf(false) }
    if (!isLoadFailed) {
        val density = LocalDensity.current
        SubcomposeLayout(modifier) { constraints ->
            val iconSize = with(density) { font.size.composeSp.roundToPx() }
            // Constraints.fixed forces the loaded image to exactly this square, whatever its own
            // size or aspect ratio.
            val placeable = subcompose(uri) {
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    placeholder = previewPlaceholder(uri),
                    onError = { isLoadFailed = true },
                )
            }.first().measure(Constraints.fixed(iconSize, iconSize))
            // The layout takes the placeable's size, which is the fixed square, and puts the image
            // at its top-start corner.
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}

// プレビュー表示中のみ使う仮のアイコン
@Composable
private fun previewPlaceholder(uri: Uri): Painter? =
    if (LocalInspectionMode.current && uri != Uri.EMPTY) {
        painterResource(R.drawable.ic_camera)
    } else {
        // Outside previews, or when there is no icon URI, nothing is drawn while the icon loads.
        null
    }

/**
 * The row inside a button: the icon before or after the label (as the appearance says), the gap
 * between them only when both are shown, and the label taking the room left.
 */
@Composable
private fun AtomButtonContent(
    modifier: Modifier,
    appearance: Button,
    iconImageUri: Uri,
    label: String,
) {
    // When both flags are false the row stays empty and the button shows only its container.
    val showText = !appearance.textHidden && label.isNotEmpty()
    val showIcon = !appearance.iconHidden && iconImageUri != Uri.EMPTY
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = appearance.align.composeArrangementHorizontal,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon && appearance.iconPosition == Button.IconPosition.START) {
            Icon(Modifier, appearance.text.font, iconImageUri)
            if (showText) {
                Spacer(Modifier.width(appearance.gap.composeDp))
            }
        }
        if (showText) {
            // weight with fill = false lets the label shrink to the room left by the icon and the
            // gap but never grow. The row's horizontal arrangement therefore still places the
            // pair, and a long label cannot push an END icon out of the row.
            AtomText(Modifier.weight(1f, fill = false), appearance.text, label)
        }
        if (showIcon && appearance.iconPosition == Button.IconPosition.END) {
            if (showText) {
                Spacer(Modifier.width(appearance.gap.composeDp))
            }
            Icon(Modifier, appearance.text.font, iconImageUri)
        }
    }
}
