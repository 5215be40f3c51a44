package li.yapp.sdk.core.rx

import io.reactivex.functions.Function
import li.yapp.sdk.core.util.YLGsonUtil
import okhttp3.Response
import java.io.IOException

/**
 * Reads the JSON body of a response into the given class; a response that is not successful fails
 * with an [IOException].
 */
open class Gsonizer<T>(private val klass: Class<T>) : Function<Response, T> {
    override fun apply(response: Response): T {
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for ${it.request.url}")
            val body = it.body?.string() ?: throw IOException("Empty body for ${it.request.url}")
            return YLGsonUtil.gson().fromJson(body, klass)
        }
    }
}
