package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogMapper
import li.yapp.sdk.features.catalog.domain.entity.Catalog

/**
 * Product list and detail requests; a failed request comes back as a failed Result.
 */
class CatalogRepository(
    private val remoteDataSource: CatalogRemoteDataSource,
    val mapper: CatalogMapper,
) {

    suspend fun fetchCatalog(url: String): Result<Catalog> =
        runCatching { mapper.mapToEntity(remoteDataSource.fetchCatalog(url)) }

    suspend fun fetchCatalogDetail(url: String): Result<CatalogDetailJSON> =
        runCatching { remoteDataSource.fetchCatalogDetail(url) }
}
