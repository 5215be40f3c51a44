/*
 * Builds the blueprint for the vertical item without an image: category and title as the two
 * texts, each with its appearance and margin, plus a disclosure indicator and the box settings.
 * Block and index are not read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint

/**
 * Maps a [VerticalDItem] (no image) to a [VerticalItemDViewBlueprint]: category, then title; the first labels go around the whole item, the second by the texts.
 */
class VerticalDItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // Other Item kinds throw here; past this line the smart cast exposes category, title and
        // the label sets.
        if (item !is VerticalDItem) throw InvalidParameterException("VerticalDItemMapper only supports VerticalDItem.")
        val appearance = item.appearance
        // With no image only two label sets exist, so property2 sits by the texts rather than on
        // an image as in the image layouts; shadow becomes elevation.
        return VerticalItemDViewBlueprint(
            text1 = item.category,
            text1Appearance = appearance.category,
            textView1Margin = appearance.categoryMargin,
            text2 = item.title,
            text2Appearance = appearance.title,
            textView2Margin = appearance.titleMargin,
            textAccessories = item.property2,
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
