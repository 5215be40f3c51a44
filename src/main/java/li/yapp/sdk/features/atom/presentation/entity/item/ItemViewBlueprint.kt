package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Marker for the blueprint of one item of a grid, horizontal scroll or carousel block.
 */
interface ItemViewBlueprint : ViewBlueprint
