package li.yapp.sdk.core.util

/**
 * Colour helpers of the newer code.
 */
object YLColorUtil {
    @JvmStatic
    fun changeAlpha(color: Int, alpha: Float): Int = li.yapp.sdk.util.YLColorUtil.changeAlpha(color, alpha)
}
