/*
 * Reloads data for a URL through the repository with no extra parameters and keeps only the feed
 * of a successful result.
 */
package li.yapp.sdk.features.telretor.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.YLBioRepository
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class TelreTorPopupUseCase constructor(
    private val repository: YLBioRepository
) {

    suspend fun fetchFeed(url: String): Result<Cacheable<YLBioJSON.Feed>> {
        return repository.reloadData(url, emptyMap()).map { it.map { it.feed } }
    }
}
