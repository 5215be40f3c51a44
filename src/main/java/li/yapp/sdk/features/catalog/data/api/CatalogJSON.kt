package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.model.gson.YLEntry

/**
 * The catalog (product list) feed as the server sends it: a title and one entry per product.
 */
class CatalogJSON {
    var feed: Feed = Feed()

    class Feed {
        var id: String = ""
        var title: String = ""
        var entry: List<YLEntry> = emptyList()
    }
}
