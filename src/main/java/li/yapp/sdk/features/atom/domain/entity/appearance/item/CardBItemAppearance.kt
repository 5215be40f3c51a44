package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Look of a card B item: its box, its image and the title and description drawn over it.
 */
data class CardBItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val shadow: Dp,
    val image: ImageAppearance,
    val imageMargin: RectDp,
    val title: Text,
    val titleMargin: RectDp,
    val description: Text,
    val descriptionMargin: RectDp,
) : Appearance
