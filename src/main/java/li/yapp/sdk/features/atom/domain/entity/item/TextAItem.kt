package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * An item that is just a title, with labels ([properties]) around it.
 */
data class TextAItem(
    val id: String,
    val appearance: TextAItemAppearance,
    val title: String,
    val properties: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
