package li.yapp.sdk.util

import com.google.gson.Gson

/**
 * The older entry to the app's shared Gson ([li.yapp.sdk.core.util.YLGsonUtil]).
 */
object YLGsonUtil {
    @JvmStatic
    fun gson(): Gson = li.yapp.sdk.core.util.YLGsonUtil.gson()
}
