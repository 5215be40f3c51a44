/*
 * Builds the blueprint for the horizontal item that carries one text, copying the item's content
 * and appearance across field by field without computing anything. It receives the item through
 * the shared mapper interface; block and index belong to that signature and are not read here.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint

/**
 * Maps a [HorizontalAItem] to a [HorizontalItemAViewBlueprint]: the title is the one text beside the image.
 */
class HorizontalAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Any other Item kind throws here rather than being drawn with the wrong layout; past this
        // check the item is smart-cast, so its fields can be read.
        if (item !is HorizontalAItem) throw InvalidParameterException("HorizontalAItemMapper only supports HorizontalAItem.")
        val appearance = item.appearance
        // Label sets go by number: property1 to the whole contents, property2 to the image,
        // property3 to the text; the shadow setting becomes elevation.
        return HorizontalItemAViewBlueprint(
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
