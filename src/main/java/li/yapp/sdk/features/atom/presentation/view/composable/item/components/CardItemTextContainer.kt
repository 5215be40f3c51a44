/*
 * Draws a card image with a vertical gradient overlay and, on top, the text elements framed by
 * outer and inner accessories. The top and bottom accessory heights are derived from
 * contentsAccessories and padding. The image height, the overlay height and the inner top
 * container height are measured during layout and written into state. Those measurements set the
 * overlay's top or bottom inset, which limits the gradient to a band for Top or Bottom alignment,
 * and set the height handed to textElements. The first frame draws with zero measurements, and
 * values settle once the size callbacks trigger recomposition.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance.Position
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun ColumnScope.CardItemTextContainer(
    modifier: Modifier,
    image: Image,
    imageAppearance: ImageAppearance,
    textPosition: VerticalAlignment,
    overlayColor: OverlayColor,
    padding: RectDp,
    textAccessories: List<Accessory<Position.Outer>>,
    contentsAccessories: List<Accessory<Position.Outer>>,
    textElements: @Composable (Dp, VerticalAlignment, Float) -> Unit,
) {
    /**
     * 上部アクセサリーの占有する高さ (上パディング込み)
     */
    val topAccessoryHeight by remember {
        // Keeps only accessories at a top position and takes the tallest one, counting its
        // vertical margins, then adds padding.top; with no top accessory the result is padding.top
        // alone. Example: heights 24 with margins 4 and 4, and 20 with none, give 32 and 20, so
        // with padding.top 8 the result is 40dp. remember has no keys, so this is computed once,
        // when the composable first enters composition.
        mutableStateOf(
            value = contentsAccessories
                .fold(initial = listOf<Accessory<Position.Outer>>()) { acc, accessory ->
                    when (accessory.appearance.position) {
                        Position.Outer.TopLeft ->
                            acc + accessory

                        Position.Outer.TopCenter ->
                            acc + accessory

                        Position.Outer.TopRight ->
                            acc + accessory

                        else -> acc
                    }
                }
                .map { it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom }
                .map { it.composeDp }
                .maxOrNull()
                .let { maxHeight -> padding.top.composeDp + (maxHeight ?: 0.dp) }
        )
    }

    /**
     * 下部アクセサリーの占有する高さ (下パディング込み)
     */
    val bottomAccessoryHeight by remember {
        // Same as the top case but for bottom positions plus padding.bottom; with no bottom
        // accessories and padding.bottom 12 the result is 12dp.
        mutableStateOf(
            value = contentsAccessories
                .fold(initial = listOf<Accessory<Position.Outer>>()) { acc, accessory ->
                    when (accessory.appearance.position) {
                        Position.Outer.BottomLeft ->
                            acc + accessory

                        Position.Outer.BottomCenter ->
                            acc + accessory

                        Position.Outer.BottomRight ->
                            acc + accessory

                        else -> acc
                    }
                }
                .map { it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom }
                .map { it.composeDp }
                .maxOrNull()
                .let { maxHeight -> padding.bottom.composeDp + (maxHeight ?: 0.dp) }
        )
    }

    val density = LocalDensity.current
    // Despite the Px suffix, these three states hold Dp values converted with density, and each
    // reads 0dp until its size callback fires; this one holds the image's measured height.
    var topAccessoryContainerHeightPx by remember { mutableStateOf(value = 0.dp) }
    var textContainerHeightPx by remember { mutableStateOf(value = 0.dp) }
    var topTextAccessoryContainerHeightPx by remember { mutableStateOf(value = 0.dp) }

    // 下寄せのとき、オーバーレイの上側を空ける量
    val textBoxTopOffsetPx by remember(textContainerHeightPx, bottomAccessoryHeight, topTextAccessoryContainerHeightPx) {
        // For Bottom alignment the overlay's top inset leaves a band as tall as the inner top
        // container plus the bottom accessory area. A 300dp box with an 80dp inner top container
        // and a 40dp bottom area gives a 180dp inset, so the gradient covers the last 120dp. The
        // result is clamped at 0dp.
        mutableStateOf(
            value = when (textPosition) {
                VerticalAlignment.Top, VerticalAlignment.Center -> 0.dp

                VerticalAlignment.Bottom ->
                    max(textContainerHeightPx - topTextAccessoryContainerHeightPx - bottomAccessoryHeight, 0.dp)
            }
        )
    }
    // 上寄せのとき、オーバーレイの下側を空ける量
    val offsetY by remember(textContainerHeightPx, topAccessoryHeight, topTextAccessoryContainerHeightPx) {
        // Mirror of the above for Top alignment: the bottom inset keeps the gradient in the top
        // band, so 300 - 80 - 40 gives a 180dp inset when the top area is 40dp.
        mutableStateOf(
            value = when (textPosition) {
                VerticalAlignment.Top -> max(textContainerHeightPx - topTextAccessoryContainerHeightPx - topAccessoryHeight, 0.dp)

                VerticalAlignment.Center, VerticalAlignment.Bottom -> 0.dp
            },
        )
    }

    // 画像の高さから上下のアクセサリー領域を除いた高さ
    val textContainerHeight by remember(topAccessoryContainerHeightPx, topAccessoryHeight, bottomAccessoryHeight) {
        // Uses the image height rather than the overlay's: 300dp minus a 40dp top area and a 40dp
        // bottom area gives 220dp. It stays 0dp until the image reports its size.
        mutableStateOf(
            value = max(topAccessoryContainerHeightPx - topAccessoryHeight - bottomAccessoryHeight, 0.dp)
        )
    }

    // Box stacks children in call order, so the gradient draws over the image and the accessories
    // and text draw over both. The overlay's onSizeChanged comes before its padding, so it records
    // the full parent height, not the inset gradient.
    Box(modifier = modifier) {
        AtomImage(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .onSizeChanged { layoutSize: IntSize ->
                    topAccessoryContainerHeightPx = with(density) { layoutSize.height.toDp() }
                },
            url = image.uri,
            contentDescription = image.contentDescription,
            appearance = imageAppearance,
            RectDp.EMPTY,
        )

        /**
         * オーバーレイのグラデーション
         */
        Box(
            modifier = Modifier
                .matchParentSize()
                .onSizeChanged { layoutSize: IntSize ->
                    textContainerHeightPx = with(density) { layoutSize.height.toDp() }
                }
                .padding(top = textBoxTopOffsetPx, bottom = offsetY)
                .background(brush = Brush.verticalGradient(colors = listOf(Color(overlayColor.topColor), Color(overlayColor.bottomColor))))
        )

        // The inner container reports its top container height in pixels, and the callback
        // converts it to Dp for both inset calculations.
        OuterAccessoryContainer(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(padding),
            accessories = contentsAccessories,
        ) {
            /**
             * テキスト要素とそのアクセサリー
             */
            InnerAccessoryContainer(
                accessories = textAccessories,
                onTopContainerHeightWasChanged = {
                    topTextAccessoryContainerHeightPx = with(density) { it.toDp() }
                },
            ) {
                // The third argument is the Float that InnerAccessoryContainer passes to its
                // content.
                textElements(
                    /* textContainerHeight = */ textContainerHeight,
                    /* textPosition = */ textPosition,
                    it
                )
            }
        }
    }
}
