package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * A group drawn as one piece: its blocks inside one box, which the space does not split up.
 */
data class WrapGroupViewBlueprint(
    val blocks: List<BlockViewBlueprint>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : GroupViewBlueprint
