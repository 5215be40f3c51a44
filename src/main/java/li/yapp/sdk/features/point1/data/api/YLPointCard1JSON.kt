package li.yapp.sdk.features.point1.data.api

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A member page of the first point-card generation ("MyPage"): a feed whose entries are the views
 * the page shows, each with the link it loads.
 */
class YLPointCard1JSON {

    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
