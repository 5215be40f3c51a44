/*
 * Copies a CardCItem's image, category, title, description, properties, action and analytics into
 * a card blueprint, each paired with its style and margin from the item's appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint

/**
 * Maps a [CardCItem] to a [CardItemCViewBlueprint]: category, title and description beside the image.
 */
class CardCItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Any other Item throws, so the registry must route only CardCItem here.
        if (item !is CardCItem) throw InvalidParameterException("CardCItemMapper only supports CardCItem.")
        val appearance = item.appearance
        // The text slots are filled in the order category, title, description, each with its
        // matching style and margin. Properties become content accessories and the shadow becomes
        // the elevation.
        return CardItemCViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageViewMargin = appearance.imageMargin,
            text1 = item.category,
            text1Appearance = appearance.category,
            textView1Margin = appearance.categoryMargin,
            text2 = item.title,
            text2Appearance = appearance.title,
            textView2Margin = appearance.titleMargin,
            text3 = item.description,
            text3Appearance = appearance.description,
            textView3Margin = appearance.descriptionMargin,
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
