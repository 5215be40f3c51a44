package li.yapp.sdk.features.legal.data.api

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The legal feed: one entry per document (title and the link that opens it), the copyright line
 * and the vendor logo.
 */
class YLLegalJSON {

    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>() {
        /** Image address of the vendor badge; the badge stays hidden without it. */
        var logo: String? = null

        /** The copyright line shown under the list. */
        var rights: String? = null
    }

    class Entry : YLCommonEntry()
}
