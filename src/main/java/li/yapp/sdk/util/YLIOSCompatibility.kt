package li.yapp.sdk.util

import android.content.Context

/**
 * Layout sizes in the feeds are given for a 320 pt wide screen; this scales them to the device.
 */
object YLIOSCompatibility {
    private const val BASE_WIDTH_DP = 320f

    /** The factor from the 320-wide design to this screen's width in pixels. */
    @JvmStatic
    fun widthRatio(context: Context?): Float {
        val metrics = context?.resources?.displayMetrics ?: return 1f
        return metrics.widthPixels / BASE_WIDTH_DP
    }
}
