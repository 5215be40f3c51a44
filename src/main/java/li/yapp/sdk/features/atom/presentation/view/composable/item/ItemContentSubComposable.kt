/*
 * Maps each item blueprint kind to an ItemContentSubComposable that holds a composable lambda,
 * which is drawn when createItemComposable runs in composition. Vertical items A, B and C differ
 * only in how many text lines they hand to VerticalContents, which stacks the image above or below
 * a row of the texts and the disclosure indicator. ItemImage wraps the image in an
 * InnerAccessoryContainer, and Texts wraps the stacked lines in an OuterAccessoryContainer. Each
 * property read builds a new wrapper, and its lambda reads the blueprint's fields only when
 * composed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainer

/** What an item draws inside its container: its image, texts and accessories. */
internal class ItemContentSubComposable(private val content: @Composable () -> Unit) {
    /**
     * Just invokes the stored lambda, so it must be called from composition.
     */
    @Composable
    fun createItemComposable() = content()
}

internal val VerticalItemAViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        // One text line: Texts' Column holds a single AtomText.
        VerticalContents(
            image, imageAppearance, imageViewMargin, imageAccessories, imagePosition,
            listOf(TextLine(text, textAppearance, textViewMargin)), textAccessories, disclosureIndicator,
        )
    }

internal val VerticalItemBViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        // Two lines, text1 over text2, each padded by its own margin.
        VerticalContents(
            image, imageAppearance, imageViewMargin, imageAccessories, imagePosition,
            listOf(TextLine(text1, text1Appearance, textView1Margin), TextLine(text2, text2Appearance, textView2Margin)),
            textAccessories, disclosureIndicator,
        )
    }

internal val VerticalItemCViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        VerticalContents(
            image, imageAppearance, imageViewMargin, imageAccessories, imagePosition,
            listOf(
                TextLine(text1, text1Appearance, textView1Margin),
                TextLine(text2, text2Appearance, textView2Margin),
                TextLine(text3, text3Appearance, textView3Margin),
            ),
            textAccessories, disclosureIndicator,
        )
    }

/** Horizontal item C: the image at the start or end, its three texts beside it. */
internal val HorizontalItemCViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        // The list order is the top-to-bottom order in Texts' Column.
        val texts = listOf(
            TextLine(text1, text1Appearance, textView1Margin),
            TextLine(text2, text2Appearance, textView2Margin),
            TextLine(text3, text3Appearance, textView3Margin),
        )
        // The unweighted indicator is measured first, and weights 1 and 2 split what is left. With
        // 300 px free, the image gets 100 and the texts 200.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // One image box is emitted for START or for END, so the texts sit between the image
            // and the indicator, or lead the row.
            if (imagePosition == HorizontalItemImagePosition.START) {
                Box(modifier = Modifier.weight(1f)) { ItemImage(image, imageAppearance, imageViewMargin, imageAccessories) }
            }
            Box(modifier = Modifier.weight(2f)) { Texts(texts, textAccessories) }
            if (imagePosition == HorizontalItemImagePosition.END) {
                Box(modifier = Modifier.weight(1f)) { ItemImage(image, imageAppearance, imageViewMargin, imageAccessories) }
            }
            // Unweighted, so its size plus margin is taken from the row before the weights are
            // applied.
            DisclosureIndicator(Modifier, disclosureIndicator)
        }
    }

/** Image item A: the image alone, with the accessories over it. */
internal val ImageItemAViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        ItemImage(image, imageAppearance, RectDp.EMPTY, imageAccessories)
    }

/** Text item A: one text and the disclosure indicator. */
internal val TextItemAViewBlueprint.itemContentSubComposable: ItemContentSubComposable
    get() = ItemContentSubComposable {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the single text all the width left after the indicator. No
            // accessories are passed.
            Box(modifier = Modifier.weight(1f)) {
                Texts(listOf(TextLine(text, textAppearance, textViewMargin)), emptyList())
            }
            DisclosureIndicator(Modifier, disclosureIndicator)
        }
    }

/**
 * Bundles what Texts needs for each line, so items with one, two or three texts pass a single
 * list.
 */
private data class TextLine(val text: String, val appearance: Text, val margin: RectDp)

/** The image above or below the texts (or none), as [imagePosition] says. */
@Composable
private fun VerticalContents(
    image: Image,
    imageAppearance: ImageAppearance,
    imageMargin: RectDp,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    imagePosition: VerticalItemImagePosition,
    texts: List<TextLine>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    disclosureIndicator: DisclosureIndicatorAppearance,
) {
    /**
     * Children go image, text row, image, and only one of the two image slots is filled, for TOP
     * or for BOTTOM.
     */
    Column {
        if (imagePosition == VerticalItemImagePosition.TOP) {
            ItemImage(image, imageAppearance, imageMargin, imageAccessories)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the texts all the width the indicator leaves.
            Box(modifier = Modifier.weight(1f)) { Texts(texts, textAccessories) }
            DisclosureIndicator(Modifier, disclosureIndicator)
        }
        if (imagePosition == VerticalItemImagePosition.BOTTOM) {
            ItemImage(image, imageAppearance, imageMargin, imageAccessories)
        }
    }
}

@Composable
private fun ItemImage(
    image: Image,
    appearance: ImageAppearance,
    margin: RectDp,
    accessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
) {
    // The inner accessories are laid over the full-width image. The margin becomes AtomImage's
    // padding.
    InnerAccessoryContainer(accessories) {
        AtomImage(
            modifier = Modifier.fillMaxWidth(),
            uri = image.uri,
            contentDescription = image.contentDescription,
            appearance = appearance,
            padding = margin,
        )
    }
}

@Composable
private fun Texts(texts: List<TextLine>, accessories: List<Accessory<AccessoryAppearance.Position.Outer>>) {
    OuterAccessoryContainer(Modifier.fillMaxWidth(), accessories) {
        Column {
            // Each line is padded by its own margin, so the gaps between lines add up. A 4 dp
            // bottom on one line and a 6 dp top on the next leave 10 dp between them.
            texts.forEach { line ->
                AtomText(
                    modifier = Modifier.padding(line.margin),
                    appearance = line.appearance,
                    text = line.text,
                )
            }
        }
    }
}
