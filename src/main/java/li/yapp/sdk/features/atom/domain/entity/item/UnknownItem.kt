package li.yapp.sdk.features.atom.domain.entity.item

/**
 * An item whose type this app does not know; a block holding one shows the fallback view.
 */
object UnknownItem : Item
