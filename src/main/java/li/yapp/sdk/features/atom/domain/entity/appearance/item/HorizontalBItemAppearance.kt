package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Look of a horizontal B item: its box, its image ([imagePosition]: start or end), category and title.
 */
data class HorizontalBItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val shadow: Dp,
    val image: ImageAppearance,
    val imageMargin: RectDp,
    val imagePosition: HorizontalItemImagePosition,
    val category: Text,
    val categoryMargin: RectDp,
    val title: Text,
    val titleMargin: RectDp,
    val disclosureIndicator: DisclosureIndicatorAppearance,
) : Appearance
