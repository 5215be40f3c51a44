package li.yapp.sdk.features.point1.domain

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.PointCard1Repository
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON

/**
 * Loads a member page of the first point-card generation.
 */
class PointCard1UseCase(private val repository: PointCard1Repository) {

    suspend fun requestPointCard(url: String): Result<Cacheable<YLPointCard1JSON>> =
        repository.requestPointCard(url)
}
