/*
 * Renders the point card block that shows a scannable code. AtomContainer draws the blueprint's
 * frame and background, aligns its background image using backgroundImagePosition, and is only
 * clickable when the block's action differs from Action.EMPTY. Inside, the code area comes first,
 * then a full-width layout with the accessory texts and the point text. Each part is skipped when
 * its appearance is hidden. The background image is drawn a second time inside the text layout
 * only when it must leave the code area uncovered.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Alignment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
public fun PointCardQRCode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.QRCode,
    atomInterface: AtomInterface,
    ): Unit = AtomContainer(
    modifier = modifier,
    background = blueprint.background,
    verticalAlignment = blueprint.backgroundImagePosition.alignment,
    border = blueprint.border,
    margin = blueprint.margin,
    padding = blueprint.padding,
    cornerRadius = blueprint.cornerRadius,
    elevation = blueprint.elevation,
    onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
        { atomInterface.event(AtomInterface.Event.ActionClickedEvent(action, blueprint)) }
    },
) {
    Column {
        renderCodeArea(blueprint.code)
        renderCodeLayout(Modifier.fillMaxWidth(1f), blueprint)
    }
}

@SuppressLint("ComposableNaming")
@Composable
private fun renderCodeLayout(
    modifier: Modifier,
    code: PointCardBlockViewBlueprint.Item.QRCode,
    ) {
    // The Box stacks the background image under the text column, and matchParentSize sizes the
    // image to the Box that the column measures, so the image never makes the layout grow.
    Box(modifier) {
        // The background image is drawn here only when it has to leave the code area uncovered
        if (code.background.imageUri != Uri.EMPTY && code.backgroundImagePosition.excludeCodeArea) {
            val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
            imageRequestBuilder.data(code.background.imageUri)
            imageRequestBuilder.crossfade(true)
            AsyncImage(
                model = imageRequestBuilder.build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = when (code.backgroundImagePosition.alignment) {
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Center -> Alignment.Center
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                },
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each accessory text gets its own full-width Box, so its own alignment applies even
            // though the column centres its children.
            if (!code.accessoryText1.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentAlignment = code.accessoryText1.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(code.accessoryText1)
                }
            }
            if (!code.pointText.appearance.hidden) {
                // The point text is composed with a right-to-left layout direction, so start and
                // end inside PointTextContent are mirrored, with start meaning the right edge.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    PointTextContent(code, code.pointText)
                }
            }
            // Top-to-bottom order is accessoryText1, the point text, accessoryText2, then
            // accessoryText3, each skipped independently when hidden.
            if (!code.accessoryText2.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentAlignment = code.accessoryText2.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(code.accessoryText2)
                }
            }
            if (!code.accessoryText3.appearance.hidden) {
                Box(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentAlignment = code.accessoryText3.appearance.alignment.composeAlignment
                ) {
                    AccessoryText(code.accessoryText3)
                }
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
private fun renderCodeArea(
    code: PointCardBlockViewBlueprint.Item.QRCode.QRCode,
    ) {
    if (code.appearance.hidden) return
    // Margin left and right become start and end padding, so they keep their sides in a
    // left-to-right layout but would swap under right-to-left.
    Box(
        modifier = Modifier.padding(
            start = code.appearance.margin.left.composeDp,
            top = code.appearance.margin.top.composeDp,
            end = code.appearance.margin.right.composeDp,
            bottom = code.appearance.margin.bottom.composeDp
        ),
    ) {
        // Only CodeType.QR draws a QR code. Every other type goes to Barcode together with its
        // type.
        if (code.type == CodeType.QR) {
            QRCode(
                code.code,
                code.appearance.size,
            )
        } else {
            Barcode(
                Modifier,
                code.code,
                code.type,
                code.appearance.size,
                false,
            )
        }
    }
}
