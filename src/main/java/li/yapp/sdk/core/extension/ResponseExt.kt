package li.yapp.sdk.core.extension

import li.yapp.sdk.core.domain.util.Cacheable
import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response, marked as cached when OkHttp served it from its cache without
 * asking the network. A response that is not successful or has no body throws [HttpException].
 */
fun <T : Any> Response<T>.cacheableData(): Cacheable<T> {
    val body = successBodyOrThrow()
    val raw = raw()
    val fromCache = raw.cacheResponse != null && raw.networkResponse == null
    return if (fromCache) Cacheable.cacheValueOf(body) else Cacheable.valueOf(body)
}

/**
 * The body of a successful response; any other response throws [HttpException].
 */
fun <T : Any> Response<T>.successBodyOrThrow(): T {
    val body = body()
    if (!isSuccessful || body == null) {
        throw HttpException(this)
    }
    return body
}
