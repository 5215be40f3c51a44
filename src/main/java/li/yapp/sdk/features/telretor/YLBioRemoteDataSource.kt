package li.yapp.sdk.features.telretor

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Fetches a free-layout ("Bio") page from the address of its link.
 */
class YLBioRemoteDataSource(private val service: YLService) {

    suspend fun requestBio(url: String, queryMap: Map<String, String>): Cacheable<YLBioJSON> =
        service.requestBioLayout(url, queryMap).cacheableData()
}
