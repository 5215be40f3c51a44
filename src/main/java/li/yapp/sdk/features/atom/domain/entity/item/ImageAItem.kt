package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * An item that is just an image, with labels ([properties]) laid over it.
 */
data class ImageAItem(
    val id: String,
    val appearance: ImageAItemAppearance,
    val image: Image,
    val properties: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
