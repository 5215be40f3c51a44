/*
 * Maps a healthcare layout block into a HealthCareBlock when its item type is "gauge", and into an
 * empty anonymous Block otherwise. The gauge block carries two appearances: one merged from block
 * and item properties, and a gauge layout read from the item entry alone. It also holds a content
 * factory closure that lets the caller build HealthCareBlock.Content later for any key prefix and
 * embedded map, routing through getContent.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

class HealthCareBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * Both the block's and the item's property entries must carry an appearance, otherwise
     * requireNotNull throws IllegalArgumentException. The steps analytics reuse the block's own
     * analytics target id, which stays null when the block has no analytics.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
    ): Block {
        return when (block.item.type) {
            "gauge" -> HealthCareBlock(
                id = block.id,
                appearance = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(
                        requireNotNull(propertyMap[block.id]?.appearance),
                        requireNotNull(propertyMap[block.item.id]?.appearance),
                    ),
                    appearanceType = HealthCareBlockAppearance::class,
                ),
                layout = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(
                        requireNotNull(propertyMap[block.item.id]?.appearance),
                    ),
                    appearanceType = HealthCareItemAppearance.GaugeLayout::class
                ),
                analytics = HealthCareBlock.StepsAnalytics(
                    eventTargetId = block.analytics?.eventTargetId,
                ),
                emptyList(),
                { keyPrefix: String, embedded: Map<String, String> ->
                    getContent(pageId, block.id, keyPrefix, embedded)
                }
            )
            else -> object : Block {}
        }
    }

    // Builds the gauge content from the embedded values stored under the given key prefix.
    private fun getContent(
        pageId: String,
        blockId: String,
        keyPrefix: String,
        embedded: Map<String, String>,
    ): HealthCareBlock.Content {
        // Every lookup is made under the prefix, so a prefix of "item0" reads "item0.text1.text",
        // "item0.text2.text" and so on. Absent keys become empty strings.
        val text1 = embedded["$keyPrefix.text1.text"] ?: ""
        val text2 = embedded["$keyPrefix.text2.text"] ?: ""
        val currentStepUnitText = embedded["$keyPrefix.currentStepText.unitText"] ?: ""
        // The target step count is the only field here with a non-empty default: without
        // "<prefix>.targetStepText.text" the target becomes the string "8000".
        val targetStepText = embedded["$keyPrefix.targetStepText.text"] ?: "8000"
        val targetStepTitleText = embedded["$keyPrefix.targetStepTitleText.text"] ?: ""
        val targetStepUnitText = embedded["$keyPrefix.targetStepText.unitText"] ?: ""
        // The same prefix is handed to ActionMapper together with the embedded map. The analytics
        // url below is read from "<prefix>.action.url", with an empty fallback.
        val action = actionMapper.mapToAction(embedded, keyPrefix)
        val analytics = EventAnalytics(
            eventTargetId = "Atom:$pageId:$blockId",
            url = embedded["$keyPrefix.action.url"] ?: "",
            eventName = "link",
        )
        // The arguments are positional, so this order alone decides which field each value fills.
        // text2 is passed after the target step texts rather than next to text1.
        return HealthCareBlock.Content(
            text1,
            currentStepUnitText,
            targetStepText,
            targetStepTitleText,
            targetStepUnitText,
            text2,
            action,
            analytics,
        )
    }

    companion object
}
