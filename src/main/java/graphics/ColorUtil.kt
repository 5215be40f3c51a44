package graphics

import android.graphics.Color

/**
 * Colours read from the design settings.
 */
object ColorUtil {

    /**
     * [color], or [default] when [color] cannot be drawn (fully transparent, as an unset colour is).
     */
    @JvmStatic
    fun colorOrDefault(color: Int, default: Int): Int =
        if (Color.alpha(color) == 0) default else color
}
