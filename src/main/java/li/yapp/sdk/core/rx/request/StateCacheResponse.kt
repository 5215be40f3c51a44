/*
 * Pairs a response value with cache-origin and update flags, both false by default.
 */
package li.yapp.sdk.core.rx.request

data class StateCacheResponse<U>(val json: U, val isCache: Boolean = false, val hasUpdate: Boolean = false)
