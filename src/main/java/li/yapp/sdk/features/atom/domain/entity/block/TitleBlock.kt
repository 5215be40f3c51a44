package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance

/**
 * A block that shows a heading text.
 */
data class TitleBlock(
    override val id: String,
    val appearance: TitleBlockAppearance,
    val text: String,
) : Block
