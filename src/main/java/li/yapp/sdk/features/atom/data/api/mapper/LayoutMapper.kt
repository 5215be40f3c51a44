package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * Builds the page of an atom layout: its spaces, their groups and the groups' blocks, each with
 * the appearance its property record gives (a part without a record reads as no settings).
 */
class LayoutMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {
    /**
     * @param needSkeletonItems whether blocks whose items load from a url show placeholders
     * until they are loaded
     */
    fun mapToPage(
        layout: AtomLayoutJSON,
        property: AtomPropertyJSON,
        needSkeletonItems: Boolean,
    ): BasicPage {
        val page = layout.layout.page
        val propertyMap = property.toPropertyMap()
        return BasicPage(page.spaces.map { mapToSpace(page.id, it, propertyMap, needSkeletonItems) })
    }

    // The main scrolling area is the only kind of space there is.
    private fun mapToSpace(
        pageId: String,
        space: AtomLayoutJSON.Layout.Page.Space,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean,
    ): Space = DradeZa(
        groups = space.groups.map { mapToGroup(pageId, it, propertyMap, needSkeletonItems) },
        appearance = appearanceMapper.mapToAppearance(
            appearanceList = arrayOf(propertyMap[space.id]?.appearance ?: emptyMap()),
            appearanceType = DradeZa.Appearance::class,
        ),
        screenAnalytics = Space.ScreenAnalytics("Atom:$pageId"),
    )

    // A "wrap" group sets its blocks side by side; any other stacks them.
    private fun mapToGroup(
        pageId: String,
        group: AtomLayoutJSON.Layout.Page.Space.Group,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean,
    ): Group {
        val appearance = appearanceMapper.mapToAppearance(
            appearanceList = arrayOf(propertyMap[group.id]?.appearance ?: emptyMap()),
            appearanceType = GroupAppearance::class,
        )
        val blocks = blockMapper.mapToBlocks(pageId, group.blocks, propertyMap, needSkeletonItems)
        return when (group.type) {
            "wrap" -> WrapGroup(group.id, appearance, blocks)
            else -> VerticalGroup(group.id, appearance, blocks)
        }
    }
}
