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

    companion object {
        val EMPTY = RectDp()
    }
}
