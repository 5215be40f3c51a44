/*
 * Copies a CardBItem's image, title, description, properties, action and analytics into a card
 * blueprint, each paired with its style and margin from the item's appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint

/**
 * Maps a [CardBItem] to a [CardItemBViewBlueprint]: the title over the image, the description below it.
 */
class CardBItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Any other Item throws, so the registry must route only CardBItem here.
        if (item !is CardBItem) throw InvalidParameterException("CardBItemMapper only supports CardBItem.")
        val appearance = item.appearance
        // The title goes into the first text slot and the description into the second. Properties
        // become content accessories and the shadow becomes the elevation. The block and index
        // play no part.
        return CardItemBViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageViewMargin = appearance.imageMargin,
            text1 = item.title,
            text1Appearance = appearance.title,
            textView1Margin = appearance.titleMargin,
            text2 = item.description,
            text2Appearance = appearance.description,
            textView2Margin = appearance.descriptionMargin,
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
