/*
 * Forwards product list and detail requests to the repository unchanged, so a failed request
 * arrives as a failed Result rather than an exception.
 */
package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.entity.Catalog

class CatalogUseCase(private val repository: CatalogRepository) {

    suspend fun fetchCatalog(url: String): Result<Catalog> = repository.fetchCatalog(url)

    /**
     * The detail result stays the raw feed; only the product list is mapped to an entity.
     */
    suspend fun fetchCatalogDetail(url: String): Result<CatalogDetailJSON> =
        repository.fetchCatalogDetail(url)
}
