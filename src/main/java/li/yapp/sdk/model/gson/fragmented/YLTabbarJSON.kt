package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The tab bar feed (api/tabbar): one entry per tab of the older screens.
 */
class YLTabbarJSON {
    @JvmField
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
