package li.yapp.sdk.features.atom.domain.entity.element

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance

/**
 * A small label shown on an item (a category, a price, "NEW" ...), with its look.
 */
data class Accessory<P : AccessoryAppearance.Position>(
    val label: String,
    val appearance: AccessoryAppearance<P>,
)
