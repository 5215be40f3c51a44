package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * Marker for the appearance settings of a block or item, as built from the layout properties.
 */
interface Appearance
