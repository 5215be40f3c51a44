package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * An item with its image above or below its texts. Labels: [property1] around the whole contents, [property2] on the image, [property3] by the texts.
 */
data class VerticalBItem(
    val id: String,
    val appearance: VerticalBItemAppearance,
    val image: Image,
    val category: String,
    val title: String,
    val property1: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val property2: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val property3: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
