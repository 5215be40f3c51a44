package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A text-only vertical item. Labels: [property1] around the whole contents, [property2] by the texts.
 */
data class VerticalEItem(
    val id: String,
    val appearance: VerticalEItemAppearance,
    val category: String,
    val title: String,
    val description: String,
    val property1: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val property2: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
