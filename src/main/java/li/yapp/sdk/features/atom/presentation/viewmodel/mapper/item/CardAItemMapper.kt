/*
 * Copies a CardAItem's image, title, properties, action and analytics into a card blueprint, each
 * paired with its style and margin from the item's appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint

/**
 * Maps a [CardAItem] to a [CardItemAViewBlueprint]: the image with the title over it.
 */
class CardAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Any other Item throws, so the registry must route only CardAItem here.
        if (item !is CardAItem) throw InvalidParameterException("CardAItemMapper only supports CardAItem.")
        val appearance = item.appearance
        // The item's properties become the content accessories, and the appearance's shadow
        // becomes the elevation. The block and index play no part in the result.
        return CardItemAViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageViewMargin = appearance.imageMargin,
            text = item.title,
            textAppearance = appearance.title,
            textViewMargin = appearance.titleMargin,
            contentsAccessories = item.properties,
            margin = appearance.margin,
            padding = appearance.padding,
            background = appearance.background,
            border = appearance.border,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.shadow,
            action = item.action,
            eventAnalytics = item.analytics,
        )
    }
}
