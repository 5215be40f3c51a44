package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group whose blocks stand side by side, wrapping to a new row when a row is full.
 */
data class WrapGroup(
    override val id: String,
    val appearance: GroupAppearance,
    override val blocks: List<Block>,
) : Group {
    override fun clone(blocks: List<Block>): Group = copy(blocks = blocks)
}
