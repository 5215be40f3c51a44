package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * One block of a group (grid, carousel, title, button, point card, health care ...), as mapped
 * from the layout; [id] is the block's id in the layout (empty for a block made without one, such
 * as the unknown block).
 */
interface Block : AtomObject {
    val id: String get() = ""
}
