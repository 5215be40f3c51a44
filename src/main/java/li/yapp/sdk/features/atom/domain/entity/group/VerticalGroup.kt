package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A group whose blocks stand one under the other.
 */
data class VerticalGroup(
    override val id: String,
    val appearance: GroupAppearance,
    override val blocks: List<Block>,
) : Group {
    override fun clone(blocks: List<Block>): Group = copy(blocks = blocks)
}
