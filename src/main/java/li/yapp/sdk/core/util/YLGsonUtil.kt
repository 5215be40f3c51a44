package li.yapp.sdk.core.util

import com.google.gson.Gson
import li.yapp.sdk.model.gson.YLGsonBuilder

/**
 * The app's shared Gson for its feed JSON.
 */
object YLGsonUtil {
    private val gson: Gson by lazy { YLGsonBuilder.create() }

    @JvmStatic
    fun gson(): Gson = gson
}
