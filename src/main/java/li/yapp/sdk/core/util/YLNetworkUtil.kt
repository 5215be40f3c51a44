package li.yapp.sdk.core.util

import android.content.Context

/**
 * Connectivity check of the newer code ([li.yapp.sdk.util.YLNetworkUtil] does the work).
 */
object YLNetworkUtil {
    @JvmStatic
    fun isOnline(context: Context): Boolean = li.yapp.sdk.util.YLNetworkUtil.isOnline(context)
}
