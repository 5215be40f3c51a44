package li.yapp.sdk.core.util

import android.content.Context
import android.graphics.Point

/**
 * Display sizes.
 */
object YLWindowUtil {
    /** The display width in pixels. */
    @JvmStatic
    fun getDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The display size in pixels. */
    @JvmStatic
    fun getWindowDisplay(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
}
