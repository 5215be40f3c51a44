/*
 * Builds the blueprint for the text-only item: the title with its appearance and margin, a
 * disclosure indicator, the item's labels around the contents, and the box settings. No image
 * field exists on this path, and block and index are not read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint

/**
 * Maps a [TextAItem] to a [TextItemAViewBlueprint]: the title with its labels around it.
 */
class TextAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Other Item kinds throw here; after it the item is smart-cast so title and properties are
        // readable.
        if (item !is TextAItem) throw InvalidParameterException("TextAItemMapper only supports TextAItem.")
        val appearance = item.appearance
        // The single properties list serves as the contents labels; shadow is passed as elevation.
        return TextItemAViewBlueprint(
            text = item.title,
            textAppearance = appearance.title,
            textViewMargin = appearance.titleMargin,
            disclosureIndicator = appearance.disclosureIndicator,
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
