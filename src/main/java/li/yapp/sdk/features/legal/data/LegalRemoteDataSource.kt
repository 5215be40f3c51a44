package li.yapp.sdk.features.legal.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * Fetches the legal feed from the address of the screen's link.
 */
class LegalRemoteDataSource(private val service: YLService) {

    suspend fun requestLegal(url: String): Cacheable<YLLegalJSON> =
        service.requestLegal(url).cacheableData()
}
