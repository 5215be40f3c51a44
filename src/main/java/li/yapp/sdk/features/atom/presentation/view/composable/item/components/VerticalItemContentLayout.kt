/*
 * Builds a vertical list item from an image slot, a text slot and three accessory lists, and
 * places a disclosure indicator either beside the whole item or beside the text only.
 * VerticalItemContentLayout wraps each slot with its accessories and stacks them through
 * ImageTextLayout inside VerticalAccessoryContent. It then decides whether to wrap that result in
 * ContentWithDisclosureIndicator. ImageTextLayout orders image and text by the image position and
 * handles the text-only indicator case. SampleImage and SampleText draw fixed grey placeholder
 * blocks.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

@Composable
internal fun VerticalItemContentLayout(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
) {
    // The image and text are wrapped with their accessories here, so ImageTextLayout only has to
    // choose their order. Image accessories use the Inner position type, while text accessories
    // use the Outer one.
    val imageWithAccessories: @Composable () -> Unit = {
        ImageWithAccessories(
            imageAccessories = imageAccessories,
            contentLambda = imageContent
        )
    }
    val textWithAccessories: @Composable () -> Unit = {
        TextWithAccessories(
            textAccessories = textAccessories,
            contentLambda = textContent
        )
    }
    // The caller's modifier is applied only to VerticalAccessoryContent, and ImageTextLayout gets
    // a bare Modifier. The contentsAccessories therefore surround the whole image-and-text block,
    // not either part alone.
    val contents: @Composable () -> Unit = {
        VerticalAccessoryContent(
            accessories = contentsAccessories,
            modifier = modifier,
            content = {
                ImageTextLayout(
                    modifier = Modifier,
                    position = imagePosition,
                    appearance = disclosureIndicatorAppearance,
                    imageContent = imageWithAccessories,
                    textContent = textWithAccessories,
                )
            }
        )
    }
    // CONTENTS puts the indicator beside the full block, including its outer accessories.
    // TEXT_CONTENTS is handled inside ImageTextLayout instead. Any other position draws no
    // indicator in this file, so at most one indicator appears.
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
        ContentWithDisclosureIndicator(
            content = contents,
            appearance = disclosureIndicatorAppearance
        )
    } else {
        contents()
    }
}

@Composable
private fun ImageTextLayout(
    modifier: Modifier,
    position: VerticalItemImagePosition,
    appearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    Column(
        // Upper bound on the column's height
        modifier = modifier.heightIn(max = 2000.dp),
    ) {
        // Both branches draw the same two parts and differ only in order: image first for TOP,
        // text first for BOTTOM.
        when (position) {
            VerticalItemImagePosition.TOP -> {
                imageContent()
                // Only the text is put in the indicator row, so the image above it still spans the
                // full column width.
                if (appearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    ContentWithDisclosureIndicator(
                        content = textContent,
                        appearance = appearance,
                    )
                } else {
                    textContent()
                }
            }
            VerticalItemImagePosition.BOTTOM -> {
                // This is the same text-only indicator check as in the TOP branch, repeated so the
                // text keeps its indicator when it sits above the image.
                if (appearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    ContentWithDisclosureIndicator(
                        content = textContent,
                        appearance = appearance,
                    )
                } else {
                    textContent()
                }
                imageContent()
            }
        }
    }
}

@Composable
private fun SampleImage() {
    // aspectRatio derives the height from the width. For example, a width of 360dp gives a height
    // of 270dp at 4:3.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(
                color = Color.DarkGray,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "画像",
            color = Color.White
        )
    }
}

@Composable
private fun SampleText(
    paddingTop: Dp,
    paddingBottom: Dp,
) {
    // Padding comes before background in the chain, so the grey fill covers only the inner area
    // and not the top and bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingTop, bottom = paddingBottom)
            .background(
                color = Color.Gray,
                shape = RectangleShape,
            ),
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}

@Composable
private fun ContentWithDisclosureIndicator(
    content: @Composable () -> Unit,
    appearance: DisclosureIndicatorAppearance,
) {
    // CenterVertically centres the indicator against the height of the content, however tall that
    // content is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the content take the width left after the indicator is measured. For
        // example, a 360dp row with a 24dp indicator leaves 336dp for the content.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            content()
        }
        DisclosureIndicator(
            modifier = Modifier,
            disclosureIndicatorAppearance = appearance,
        )
    }
}
