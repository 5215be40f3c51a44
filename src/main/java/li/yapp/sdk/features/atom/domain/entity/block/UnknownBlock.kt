package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block whose type this app does not know; it is shown as nothing.
 */
object UnknownBlock : Block
