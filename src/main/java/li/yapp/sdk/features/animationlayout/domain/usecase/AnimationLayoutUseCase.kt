/*
 * Passes the layout settings request straight to the repository. Failures other than cancellation
 * arrive as a failed Result, not as a thrown exception.
 */
package li.yapp.sdk.features.animationlayout.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Loads the settings of an animated home layout.
 */
class AnimationLayoutUseCase(private val repository: AnimationLayoutRepository) {

    /**
     * Arguments are forwarded unchanged and in the same order.
     */
    suspend fun fetchSettingsJSON(
        functionId: String,
        animationId: String,
        sku: String,
    ): Result<Cacheable<YLHomeJSON>> = repository.fetchSettingsJSON(functionId, animationId, sku)
}
