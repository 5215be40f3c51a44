/*
 * Serves as the per-entry transform for an item flow. Each call builds a VideoAItem from one entry
 * map, joining the fixed block item and appearance with that entry's video, image and action.
 */
package app.atom.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * Maps one data entry of a data source to a [VideoAItem].
 */
class VideoAItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VideoAItemAppearance,
    private val mapper: ItemMapper,
    private val atomId: String,
    private val sourceId: String
) : (Map<String, Any?>, Int) -> VideoAItem {
    override fun invoke(actionData: Map<String, Any?>, index: Int): VideoAItem = VideoAItem(
            id = item.id,
            appearance = appearance,
            video = Uri.parse(actionData["mainVideo"] as String? ?: ""),
            image = Uri.parse(actionData["mainImage"] as String? ?: ""),
            action = mapper.actionMapper.mapToAction(actionData),
            eventAnalytics = EventAnalytics(
                trackingId = "Atom:$atomId:${sourceId}",
                userAnalyticsEventId = actionData["action.url"] as String? ?: "",
                userAnalyticsEventCategory = "link"
            )
        )
}
