package li.yapp.sdk.features.atom.presentation.entity.item

/**
 * Stands in for the items of a block that has none to show (no data, a loading error, an item
 * type this app does not know): one full-width cell with [message].
 */
data class EmptyItemViewBlueprint(val message: String) : ItemViewBlueprint
