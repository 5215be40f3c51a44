package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * A card item: an image with a title and a description. [properties] are the labels shown on the card, [actions] the actions it offers (the tap action first).
 */
data class CardBItem(
    val id: String,
    val appearance: CardBItemAppearance,
    val image: Image,
    val title: String,
    val description: String,
    val properties: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: List<Action>,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
