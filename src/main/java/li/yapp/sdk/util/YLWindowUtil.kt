package li.yapp.sdk.util

import android.content.Context

/**
 * Sizes of the app window.
 */
object YLWindowUtil {
    /** The width of the display the app draws on, in pixels. */
    @JvmStatic
    fun getApplicationDisplayWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The height left for contents below the status bar, in pixels. */
    @JvmStatic
    fun getContentsAreaHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id > 0) resources.getDimensionPixelSize(id) else 0
        return resources.displayMetrics.heightPixels - statusBar
    }
}
