/*
 * Passes the url to the repository unchanged; failures arrive as a failed Result, and cancellation
 * still propagates.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/**
 * Loads a scroll menu.
 */
class GetScrollMenuDataUseCase(private val repository: ScrollMenuDataRepository) {

    /**
     * As an operator, callers write useCase(url).
     */
    suspend operator fun invoke(url: String): Result<Cacheable<ScrollMenuData>> =
        repository.getScrollMenuData(url)
}
