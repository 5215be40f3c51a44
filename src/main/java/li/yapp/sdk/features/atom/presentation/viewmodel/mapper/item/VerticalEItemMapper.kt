/*
 * Builds the blueprint for the vertical item without an image and with three texts, copying
 * content and appearance across field by field. Its appearance names its text styles text1 to
 * text3 and its shadow elevation, so the fields map by position: category, title and description
 * go to slots one, two and three. No disclosure indicator is passed, and block and index are not
 * read.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint

/**
 * Maps a [VerticalEItem] (no image) to a [VerticalItemEViewBlueprint]: category, title, then description.
 */
class VerticalEItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        // A different Item kind throws; afterwards the smart cast makes category, title and
        // description readable.
        if (item !is VerticalEItem) throw InvalidParameterException("VerticalEItemMapper only supports VerticalEItem.")
        val appearance = item.appearance
        // property2 goes beside the texts and property1 around the whole contents.
        return VerticalItemEViewBlueprint(
            text1 = item.category,
            text1Appearance = appearance.text1,
            textView1Margin = appearance.text1Margin,
            text2 = item.title,
            text2Appearance = appearance.text2,
            textView2Margin = appearance.text2Margin,
            text3 = item.description,
            text3Appearance = appearance.text3,
            textView3Margin = appearance.text3Margin,
            textAccessories = item.property2,
            contentsAccessories = item.property1,
            margin = appearance.margin,
            padding = appearance.padding,
            background = appearance.background,
            border = appearance.border,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            action = item.action,
            eventAnalytics = item.analytics,
        )
    }
}
