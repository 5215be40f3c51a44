package li.yapp.sdk.util

import android.graphics.Color

/**
 * Colour helpers.
 */
object YLColorUtil {
    /** The colour with its alpha set to [alpha] (0 to 1). */
    @JvmStatic
    fun changeAlpha(color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
