package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The image's share of a row that holds an image beside texts (its appearance's width, 0.3 for a
 * third), as a layout weight; a layout weight must be above zero.
 */
internal val ImageAppearance.weightOfImage: Float
    get() = width.coerceAtLeast(MIN_WEIGHT)

/** What the texts beside the image take of the row: the rest of [weightOfImage]. */
internal val ImageAppearance.weightOfInformation: Float
    get() = (1f - width).coerceAtLeast(MIN_WEIGHT)

private const val MIN_WEIGHT = 0.01f

/** The uploaded image of an item, the full item width, inside [margin]. */
@Composable
internal fun UploadedImage(image: Image, appearance: ImageAppearance, margin: RectDp) {
    AtomImage(
        modifier = Modifier.fillMaxWidth(),
        uri = image.uri,
        contentDescription = image.contentDescription,
        appearance = appearance,
        padding = margin,
    )
}

/** The title text of an item, inside [margin]. */
@Composable
internal fun TitleText(text: String, appearance: Text, margin: RectDp, modifier: Modifier = Modifier) {
    AtomText(
        modifier = modifier.fillMaxWidth().padding(margin),
        appearance = appearance,
        text = text,
    )
}

/** The contents of a vertical item D: its two texts stacked, then the disclosure indicator. */
@Composable
internal fun ItemD(blueprint: VerticalItemDViewBlueprint) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            AtomText(
                modifier = Modifier.padding(blueprint.textView1Margin),
                appearance = blueprint.text1Appearance,
                text = blueprint.text1,
            )
            AtomText(
                modifier = Modifier.padding(blueprint.textView2Margin),
                appearance = blueprint.text2Appearance,
                text = blueprint.text2,
            )
        }
        DisclosureIndicator(Modifier, blueprint.disclosureIndicator)
    }
}

/** The contents of a vertical item E: its three texts stacked. */
@Composable
internal fun ItemE(blueprint: VerticalItemEViewBlueprint) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            AtomText(
                modifier = Modifier.padding(blueprint.textView1Margin),
                appearance = blueprint.text1Appearance,
                text = blueprint.text1,
            )
            AtomText(
                modifier = Modifier.padding(blueprint.textView2Margin),
                appearance = blueprint.text2Appearance,
                text = blueprint.text2,
            )
            AtomText(
                modifier = Modifier.padding(blueprint.textView3Margin),
                appearance = blueprint.text3Appearance,
                text = blueprint.text3,
            )
        }
    }
}
