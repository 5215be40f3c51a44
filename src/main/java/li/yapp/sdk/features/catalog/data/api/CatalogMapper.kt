package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.features.catalog.domain.entity.Catalog

/**
 * Maps the catalog feed to the product list shown on screen.
 */
class CatalogMapper {

    fun mapToEntity(json: CatalogJSON): Catalog {
        val feed = json.feed
        return Catalog(
            title = feed.title,
            products = feed.entry,
        )
    }
}
