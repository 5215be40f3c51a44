package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Box of the view shown in place of a block that failed to load, styled like that block.
 */
data class ErrorAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
)
