/*
 * Passes the legal screen's data request straight through to the repository.
 */
package li.yapp.sdk.features.legal.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.data.LegalRepository
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * Loads what the legal screen shows.
 */
class LegalUseCase(private val repository: LegalRepository) {

    /**
     * Adds no logic: success and failure come back exactly as the repository produced them.
     */
    suspend fun getLegalData(url: String): Result<Cacheable<LegalData>> =
        repository.getLegalData(url)
}
