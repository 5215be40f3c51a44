package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.model.gson.YLEntry

/**
 * The product detail feed. Its entries have the fields of a feed entry (title, summary, content,
 * links), so a tab bar entry converts into one through Gson.
 */
class CatalogDetailJSON {
    var feed: Feed = Feed()

    class Feed {
        var id: String = ""
        var title: String = ""
        var entry: List<Entry> = emptyList()
    }

    class Entry : YLEntry()
}
