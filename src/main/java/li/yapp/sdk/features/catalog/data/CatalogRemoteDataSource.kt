package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON

/**
 * Reads the product list and product detail feeds from the addresses the tab bar gives.
 */
class CatalogRemoteDataSource(private val service: YLService) {

    suspend fun fetchCatalog(url: String): CatalogJSON =
        service.requestCatalog(url).successBodyOrThrow()

    suspend fun fetchCatalogDetail(url: String): CatalogDetailJSON =
        service.requestCatalogDetail(url).successBodyOrThrow()
}
