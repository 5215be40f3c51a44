package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group of blocks inside a space, laid out one way or another (one under the other, or wrapped).
 */
interface Group : AtomObject {
    val id: String
    val blocks: List<Block>

    /** The same group with other blocks. */
    fun clone(blocks: List<Block>): Group
}
