/*
 * Builds the blueprint for the vertical item that carries one text, copying content and appearance
 * across field by field without computing anything. Its field list is the same as the one-text
 * horizontal mapper's, image position included, and only the target blueprint type differs; block
 * and index are not read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint

/**
 * Maps a [VerticalAItem] to a [VerticalItemAViewBlueprint]: the title is the one text; the first labels go around the whole item, the second over the image, the third by the text.
 */
class VerticalAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // A different Item kind throws here; beyond this line the smart cast lets the item's
        // image, title and numbered label sets be read.
        if (item !is VerticalAItem) throw InvalidParameterException("VerticalAItemMapper only supports VerticalAItem.")
        val appearance = item.appearance
        // Image and title margins come from the appearance, while the contents come from the item;
        // property1 goes around the contents, property2 onto the image, property3 by the text, and
        // shadow feeds elevation.
        return VerticalItemAViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageViewMargin = appearance.imageMargin,
            imageAccessories = item.property2,
            imagePosition = appearance.imagePosition,
            text = item.title,
            textAppearance = appearance.title,
            textViewMargin = appearance.titleMargin,
            textAccessories = item.property3,
            disclosureIndicator = appearance.disclosureIndicator,
            contentsAccessories = item.property1,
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
