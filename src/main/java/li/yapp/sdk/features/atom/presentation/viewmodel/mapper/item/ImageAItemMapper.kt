/*
 * Builds the blueprint for the image-only item: the image, its appearance and its labels, plus the
 * box settings margin, padding, background, border, corner radius and shadow. No text, image
 * margin or image position is carried, and the block and index are not read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint

/**
 * Maps an [ImageAItem] to an [ImageItemAViewBlueprint]: the image with its labels over it.
 */
class ImageAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Any other Item kind throws; the smart cast after this check exposes image and
        // properties.
        if (item !is ImageAItem) throw InvalidParameterException("ImageAItemMapper only supports ImageAItem.")
        val appearance = item.appearance
        return ImageItemAViewBlueprint(
            image = item.image,
            imageAppearance = appearance.image,
            imageAccessories = item.properties,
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
