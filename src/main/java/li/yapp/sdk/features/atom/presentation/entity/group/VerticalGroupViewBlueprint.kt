package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

/**
 * A group stacking its blocks top to bottom inside one box.
 */
data class VerticalGroupViewBlueprint(
    val blocks: List<BlockViewBlueprint>,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
) : GroupViewBlueprint
