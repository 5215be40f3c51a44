/*
 * Lays out a point card block that pairs a barcode or QR code with a text area of accessory texts
 * and point text. The two parts are stacked in a column, in the order set by the barcode's
 * configured position. PointCardBarcode sets up the outer container and the click event, then
 * calls BarcodeWithLayout and PointCardContent. Those two split the vertical spacing so that block
 * padding sits on the outer edges and the barcode margin forms the gap between them. When the
 * background image excludes the code area, the image is drawn by PointCardContent instead of the
 * container.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.point2.domain.value.CodeType
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun PointCardBarcode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.Barcode,
    atomInterface: AtomInterface,
) {
    // With excludeCodeArea set, the container keeps the rest of the background but loses its
    // image. PointCardContent then draws that image behind the text area only, so it never sits
    // under the barcode.
    var backgroundImageUri = blueprint.background
    if (blueprint.backgroundImagePosition.excludeCodeArea) {
        backgroundImageUri = backgroundImageUri.copy(
            imageUri = Uri.EMPTY,
        )
    }
    // Padding is empty here because each child applies the block padding itself. onClick stays
    // null when the action equals Action.EMPTY; otherwise it sends an ActionClickedEvent carrying
    // the action and this blueprint.
    AtomContainer(
        modifier = modifier,
        background = backgroundImageUri,
        verticalAlignment = blueprint.backgroundImagePosition.alignment,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = blueprint.action
            .takeIf { action -> action != Action.EMPTY }
            ?.let { action -> { atomInterface.event(AtomInterface.Event.ActionClickedEvent(action, blueprint)) } },
        content = {
            // バーコードの位置に応じて上下に配置
            Column {
                // Top puts the barcode above the text area; Bottom puts it below.
                when (blueprint.barcode.appearance.position) {
                    PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top -> {
                        BarcodeWithLayout(blueprint.padding, blueprint.barcode)
                        PointCardContent(blueprint)
                    }

                    PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom -> {
                        PointCardContent(blueprint)
                        BarcodeWithLayout(blueprint.padding, blueprint.barcode)
                    }
                }
            }
        },
    )
}

@Composable
fun BarcodeWithLayout(
    dp: RectDp,
    barcodeItem: PointCardBlockViewBlueprint.Item.Barcode.BarcodeItem,
) {
    // A hidden barcode emits nothing, and PointCardContent then uses the full block padding on
    // both vertical edges.
    if (barcodeItem.appearance.hidden) {
        return
    }

    val topPadding: Dp
    val bottomPadding: Dp
    // Only the outer edge gets block padding plus barcode margin. The inner edge is zero because
    // PointCardContent applies the margin on that side. Example: Top with padding.top 16 and
    // margin.top 8 gives 24 above and 0 below.
    when (barcodeItem.appearance.position) {
        PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top -> {
            topPadding = dp.top + barcodeItem.appearance.margin.top
            bottomPadding = 0.dp
        }

        PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom -> {
            topPadding = 0.dp
            bottomPadding = barcodeItem.appearance.margin.bottom + dp.bottom
        }
    }
    // Horizontal insets always add block padding and barcode margin; for example, left 12 plus
    // margin 4 gives a start inset of 16.
    Box(
        modifier = Modifier
            .padding(
                start = (dp.left + barcodeItem.appearance.margin.left).composeDp,
                top = topPadding.composeDp,
                end = (dp.right + barcodeItem.appearance.margin.right).composeDp,
                bottom = bottomPadding.composeDp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // QR codes get only the configured size. Every other code type stretches to the full width
        // and can hide its human-readable text through hriHidden.
        when (barcodeItem.type) {
            CodeType.QR -> {
                QRCode(
                    text = barcodeItem.code,
                    size = barcodeItem.appearance.size,
                )
            }

            else -> {
                Barcode(
                    modifier = Modifier.fillMaxWidth(1f),
                    code = barcodeItem.code,
                    codeType = barcodeItem.type,
                    size = barcodeItem.appearance.size,
                    hideText = barcodeItem.appearance.hriHidden
                )
            }
        }
    }
}

@Composable
fun PointCardContent(barcode: PointCardBlockViewBlueprint.Item.Barcode) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // 背景画像
        if (barcode.background.imageUri != Uri.EMPTY && barcode.backgroundImagePosition.excludeCodeArea) {
            val imageModifier = Modifier.matchParentSize()
            val requestBuilder = ImageRequest.Builder(LocalContext.current)
            requestBuilder.data(barcode.background.imageUri)
            requestBuilder.crossfade(true)
            val imageRequest = requestBuilder.build()
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = imageModifier,
                alignment = when (barcode.backgroundImagePosition.alignment) {
                    // Each vertical alignment maps to the horizontally centred alignment on the
                    // same edge.
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Center -> Alignment.Center
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                },
            )
        }

        val topPadding: Dp
        val bottomPadding: Dp

        // The edge facing the barcode uses the barcode margin on that side instead of block
        // padding, and the far edge keeps block padding. Example: barcode on Top with
        // margin.bottom 10 and padding.bottom 16 gives 10 above the text and 16 below.
        if (barcode.barcode.appearance.hidden) {
            // バーコード非表示の場合
            topPadding = barcode.padding.top
            bottomPadding = barcode.padding.bottom
        } else {
            // バーコード表示の場合
            when (barcode.barcode.appearance.position) {
                PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top -> {
                    topPadding = barcode.barcode.appearance.margin.bottom
                    bottomPadding = barcode.padding.bottom
                }

                PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom -> {
                    topPadding = barcode.padding.top
                    bottomPadding = barcode.barcode.appearance.margin.top
                }
            }
        }

        Column(
            modifier = Modifier.padding(
                start = barcode.padding.left.composeDp,
                top = topPadding.composeDp,
                end = barcode.padding.right.composeDp,
                bottom = bottomPadding.composeDp,
            ),
        ) {
            // 上段
            Row {
                AccessoryTextContent(barcode.accessoryText1)
                AccessoryTextContent(barcode.accessoryText2)
            }

            // 中段
            Row {
                // With no point text, the third accessory text fills the row; otherwise it takes
                // its intrinsic maximum width, leaving the rest of the row for the point text.
                if (barcode.pointText.appearance.hidden) {
                    AccessoryTextContent(barcode.accessoryText3, Modifier.fillMaxWidth(1f))
                } else {
                    AccessoryTextContent(barcode.accessoryText3, Modifier.width(IntrinsicSize.Max))
                }
                val pointText = barcode.pointText
                // Providing Rtl makes the point text row lay out from the right edge, and anything
                // inside PointTextRowContent that reads the layout direction sees Rtl too.
                if (!pointText.appearance.hidden) {
                    // ポイントは右から詰めて並べる
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        PointTextRowContent(barcode, pointText)
                    }
                }
            }

            // 下段
            Row {
                AccessoryTextContent(barcode.accessoryText4)
                AccessoryTextContent(barcode.accessoryText5)
            }
        }
    }
}

/**
 * Declared on RowScope so the default modifier can use weight(1f), which gives each visible text
 * in a row an equal share of its width. A hidden text emits nothing, so its neighbour takes the
 * whole row.
 */
@Composable
private inline fun RowScope.AccessoryTextContent(
    accessoryText: PointCardBlockViewBlueprint.AccessoryText,
    modifier: Modifier = Modifier.weight(1f),
) {
    if (!accessoryText.appearance.hidden) {
        Box(
            modifier = modifier,
            contentAlignment = accessoryText.appearance.alignment.composeAlignment,
        ) {
            AccessoryText(item = accessoryText)
        }
    }
}
