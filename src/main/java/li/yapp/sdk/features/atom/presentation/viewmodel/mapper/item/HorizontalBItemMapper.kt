/*
 * Builds the blueprint for the horizontal item that stacks two texts beside its image, copying
 * content and appearance across field by field. The category fills the first text slot and the
 * title the second, each with its own appearance and margin; block and index from the shared
 * interface are not read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint

/**
 * Maps a [HorizontalBItem] to a [HorizontalItemBViewBlueprint]: category, then title, beside the image.
 */
class HorizontalBItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // A different Item kind throws instead of being laid out as this one; after the check the
        // item is smart-cast so its category and title can be read.
        if (item !is HorizontalBItem) throw InvalidParameterException("HorizontalBItemMapper only supports HorizontalBItem.")
        val appearance = item.appearance
        // property1 labels the whole contents, property2 the image and property3 the texts; shadow
        // is passed on as elevation.
        return HorizontalItemBViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageViewMargin = appearance.imageMargin,
            imageAccessories = item.property2,
            imagePosition = appearance.imagePosition,
            text1 = item.category,
            text1Appearance = appearance.category,
            textView1Margin = appearance.categoryMargin,
            text2 = item.title,
            text2Appearance = appearance.title,
            textView2Margin = appearance.titleMargin,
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
