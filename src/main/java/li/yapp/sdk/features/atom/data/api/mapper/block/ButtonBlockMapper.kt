/*
 * Builds a ButtonBlock from one layout block. Its appearance combines the block's and its item's
 * property entries. The button's text, image and action come from the datasource's embedded
 * key-value map, and analytics are tagged with a target id made from the page and block ids.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

class ButtonBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {

    /**
     * Both appearance entries are required: if propertyMap lacks the block id or the item id, or
     * the entry has no appearance, requireNotNull throws IllegalArgumentException. Missing
     * embedded text or image fall back to an empty string, so the thumbnail becomes an empty Uri
     * rather than null.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
    ): ButtonBlock {
        // For pageId "home" and block id "b1", the analytics target id becomes "Atom:home:b1", and
        // the url is the embedded "action.url" value or empty.
        return ButtonBlock(
            id = block.id,
            appearance = appearanceMapper.mapToAppearance(
                appearanceList = arrayOf(
                    requireNotNull(propertyMap[block.id]?.appearance),
                    requireNotNull(propertyMap[block.item.id]?.appearance),
                ),
                appearanceType = ButtonBlockAppearance::class,
            ),
            text = block.datasource.embedded["linkButton.text"] ?: "",
            thumbnailUrl = Uri.parse(block.datasource.embedded["linkButton.image"] ?: ""),
            action = actionMapper.mapToAction(block.datasource.embedded),
            analytics = EventAnalytics(
                eventTargetId = "Atom:$pageId:${block.id}",
                url = block.datasource.embedded["action.url"] ?: "",
                eventName = "link",
            ),
        )
    }
}
