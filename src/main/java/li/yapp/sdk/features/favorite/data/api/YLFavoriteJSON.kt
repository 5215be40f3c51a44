package li.yapp.sdk.features.favorite.data.api

import li.yapp.sdk.model.gson.YLEntry

/**
 * The favourites screen's feed: the entries the member has marked as favourite.
 */
class YLFavoriteJSON {
    var feed: Feed = Feed()

    class Feed {
        var id: String = ""
        var title: String = ""
        var entry: List<YLEntry> = emptyList()
    }
}
