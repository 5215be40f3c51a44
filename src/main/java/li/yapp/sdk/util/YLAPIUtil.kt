package li.yapp.sdk.util

import android.content.Context

/**
 * The older entry to the API settings; it reads the same host setting as
 * [li.yapp.sdk.core.util.YLAPIUtil].
 */
object YLAPIUtil {
    @JvmStatic
    fun endpoint(context: Context): li.yapp.sdk.core.util.YLAPIUtil.Endpoint =
        li.yapp.sdk.core.util.YLAPIUtil.endpoint(context)

    @JvmStatic
    fun getAbsoluteUrl(context: Context, path: String): String =
        li.yapp.sdk.core.util.YLAPIUtil.getAbsoluteUrl(context, path)

    @JvmStatic
    fun getUserAgent(context: Context): String =
        li.yapp.sdk.core.util.YLAPIUtil.getUserAgent(context)
}
