package li.yapp.sdk.core.domain.util

/**
 * Lengths for the four sides of a box (margins, paddings, border widths).
 */
data class RectDp(
    val left: Dp = Dp(0f),
    val top: Dp = Dp(0f),
    val right: Dp = Dp(0f),
    val bottom: Dp = Dp(0f),
) {
    /** The smallest of the four sides. */
    val min: Dp
        get() = minOf(minOf(left, top), minOf(right, bottom))

    /** True when any side is not zero. */
    fun isSet(): Boolean = left != Dp(0f) || top != Dp(0f) || right != Dp(0f) || bottom != Dp(0f)

    companion object {
        val EMPTY = RectDp()
    }
}
