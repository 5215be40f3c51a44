package li.yapp.sdk.features.point1.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON

/**
 * Fetches a member page from the address of its link.
 */
class PointCard1RemoteDataSource(private val service: YLService) {

    suspend fun requestPointCard(url: String): Cacheable<YLPointCard1JSON> =
        service.requestPointCard1(url).cacheableData()
}
