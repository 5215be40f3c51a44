package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

/**
 * Builds a TitleBlock from the block's embedded "title.text" and the appearances of the block and
 * its item (a missing one reads as no settings).
 */
class TitleBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    fun mapToBlock(
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
    ): TitleBlock = TitleBlock(
        id = block.id,
        appearance = appearanceMapper.mapToAppearance(
            appearanceList = arrayOf(
                propertyMap[block.id]?.appearance ?: emptyMap(),
                propertyMap[block.item.id]?.appearance ?: emptyMap(),
            ),
            appearanceType = TitleBlockAppearance::class,
        ),
        text = block.datasource.embedded["title.text"] ?: "",
    )
}
