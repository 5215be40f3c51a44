/*
 * Builds a title-with-button block only from the values embedded in the layout, so no request is
 * made. The block tap and the button tap each get their own action and analytics event. The
 * block's action reads the unprefixed "action.*" keys and the button's reads the
 * "linkButton"-prefixed ones. Both events use the same target id and differ only in their url.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

/**
 * Builds a TitleButtonBlock from the block's embedded values: "title.text", the button's
 * "linkButton.text" and "linkButton.image", the block's "action.*" and the button's
 * "linkButton.action.*".
 */
class TitleButtonBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * The target id comes from pageId and the block id. For example, page "p1" and block "b2" give
     * "Atom:p1:b2" for both events.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
    ): TitleButtonBlock {
        // Every value is read from this one map; a missing text or url becomes "".
        val embedded = block.datasource.embedded
        // The appearance list puts the block's own properties first and its item's second; a
        // missing entry gives an empty map.
        return TitleButtonBlock(
            id = block.id,
            appearance = appearanceMapper.mapToAppearance(
                appearanceList = arrayOf(
                    propertyMap[block.id]?.appearance ?: emptyMap(),
                    propertyMap[block.item.id]?.appearance ?: emptyMap(),
                ),
                appearanceType = TitleButtonBlockAppearance::class,
            ),
            title = embedded["title.text"] ?: "",
            buttonText = embedded["linkButton.text"] ?: "",
            buttonImageUri = Uri.parse(embedded["linkButton.image"] ?: ""),
            action = actionMapper.mapToAction(embedded),
            analytics = EventAnalytics(
                eventTargetId = "Atom:$pageId:${block.id}",
                url = embedded["action.url"] ?: "",
                eventName = "link",
            ),
            buttonAction = actionMapper.mapToAction(embedded, "linkButton"),
            buttonAnalytics = EventAnalytics(
                eventTargetId = "Atom:$pageId:${block.id}",
                url = embedded["linkButton.action.url"] ?: "",
                eventName = "link",
            ),
        )
    }
}
