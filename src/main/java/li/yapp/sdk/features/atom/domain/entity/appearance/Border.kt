package li.yapp.sdk.features.atom.domain.entity.appearance

import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Border of a box: one colour, and a width for each side (a side of width 0 is not drawn).
 */
data class Border(
    @ColorInt val color: Int = 0,
    val width: RectDp = RectDp.EMPTY,
)
