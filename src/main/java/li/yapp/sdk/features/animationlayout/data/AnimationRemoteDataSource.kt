/*
 * Each call makes one request for the given function, animation and sku, and cacheableData wraps
 * the response as a Cacheable.
 */
package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Fetches the settings of an animated home layout from the API.
 */
class AnimationRemoteDataSource(private val service: YLService) {

    /**
     * Request failures are thrown from here; AnimationLayoutRepository turns them into a failed
     * Result.
     */
    suspend fun fetchSettingsJSON(
        functionId: String,
        animationId: String,
        sku: String,
    ): Cacheable<YLHomeJSON> =
        service.requestAnimationLayout(functionId, animationId, sku).cacheableData()
}
