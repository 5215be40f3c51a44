/*
 * Lays out one horizontal item as a row: an image slot sized to a fraction of the row's measured
 * width, a text slot taking the rest, and an optional disclosure indicator at the end. After
 * layout the row measures itself and stores the derived image width in remembered state. The
 * recomposition that follows lets Contents place the image before or after the text. Image and
 * text are each wrapped in their accessory containers first, and the pair is wrapped again when
 * contents-level accessories exist. ImagePlaceholder and SampleText draw fixed blue and grey
 * blocks with fixed labels.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

@Composable
internal fun HorizontalItemContentLayout(
    modifier: Modifier,
    imageSpace: Float,
    imagePosition: HorizontalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
) {
    val localDensity = LocalDensity.current
    // Starts at 0.dp, so the first frame shows no image; once the row is positioned this holds a
    // real width and the item recomposes with the image.
    var imageSize by remember { mutableStateOf(0.dp) }

    val imageContentWithAccessories = @Composable {
        InnerAccessoryContainer(
            accessories = imageAccessories
        ) {
            imageContent()
        }
    }

    val textContentWithAccessories = @Composable {
        OuterAccessoryContainer(
            modifier = Modifier,
            accessories = textAccessories
        ) {
            textContent()
        }
    }

    // The image width is a fraction of the whole row's width, indicator and outer accessories
    // included: a 1000 px row with imageSpace 0.3 gives 300 px, which is 150.dp at density 2.
    Row(
        modifier = modifier.onGloballyPositioned {
            //Imageの配置場所確保をするためにImageのサイズを取得する
            imageSize = with(localDensity) {
                (it.size.width * imageSpace).toDp()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (contentsAccessories.isNotEmpty()) {
            // weight(1f) gives this container the row width left after the indicator, and
            // wrapContentSize lets it measure at its own size inside that slot, centred by
            // default.
            OuterAccessoryContainer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .wrapContentSize(),
                accessories = contentsAccessories
            ) {
                // Contents is a RowScope extension that relies on weight, so it needs a Row here;
                // the container only supplies a BoxScope.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Contents(
                        imageWidth = imageSize,
                        imagePosition = imagePosition,
                        imageContent = imageContentWithAccessories,
                        textContent = textContentWithAccessories
                    )
                }
            }
        } else {
            Contents(
                imageWidth = imageSize,
                imagePosition = imagePosition,
                imageContent = imageContentWithAccessories,
                textContent = textContentWithAccessories
            )
        }

        // CONTENTS and TEXT_CONTENTS both place the indicator as the row's last child, after any
        // contents accessories.
        when (disclosureIndicatorAppearance.position) {
            DisclosureIndicatorAppearance.Position.NONE -> {
                //Do nothing
            }

            DisclosureIndicatorAppearance.Position.CONTENTS,
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS -> {
                DisclosureIndicator(
                    modifier = Modifier,
                    disclosureIndicatorAppearance = disclosureIndicatorAppearance
                )
            }
        }
    }
}

/**
 * The image box is drawn only when imageWidth is positive and only for START or END, while the
 * text box always takes the remaining width through weight, so with no image the text spans the
 * whole slot.
 */
@Composable
private fun RowScope.Contents(
    imageWidth: Dp,
    imagePosition: HorizontalItemImagePosition,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    //Imageを指定位置に表示
    if (imagePosition == HorizontalItemImagePosition.START && imageWidth > 0.dp) {
        Box(modifier = Modifier.width(imageWidth)) {
            imageContent()
        }
    }

    Box(modifier = Modifier.weight(1f)) {
        textContent()
    }

    if (imagePosition == HorizontalItemImagePosition.END && imageWidth > 0.dp) {
        Box(modifier = Modifier.width(imageWidth)) {
            imageContent()
        }
    }

}

/**
 * aspectRatio sets the height from the filled width, so a block 200.dp wide is 150.dp tall.
 */
@Composable
private fun ImagePlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(Color.Blue),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "画像", color = Color.White)
    }
}

@Composable
private fun SampleText(
    top: Dp,
    bottom: Dp,
) {
    // Padding comes before background, so the grey fill covers only the area inside the top and
    // bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = top,
                bottom = bottom
            )
            .background(Color.LightGray),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}
