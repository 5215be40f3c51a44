package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON

/**
 * Fetches a scroll menu from the address of its link.
 */
class ScrollMenuRemoteDataSource(private val service: YLService) {

    suspend fun requestScrollMenu(url: String): Cacheable<YLScrollMenuJSON> =
        service.requestScrollMenu(url).cacheableData()
}
