package li.yapp.sdk.features.atom.domain.entity.appearance.element

import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * The ">" mark at the end of an item that leads somewhere: where it is drawn ([Position.NONE]: not
 * at all), its colour, its size and its margin.
 */
data class DisclosureIndicatorAppearance(
    val position: Position,
    @ColorInt val color: Int,
    val size: Dp,
    val margin: RectDp,
) {
    enum class Position {
        /** No indicator. */
        NONE,

        /** At the end of the whole item contents. */
        CONTENTS,

        /** At the end of the text part of the item. */
        TEXT_CONTENTS,
    }
}
