package li.yapp.sdk.features.animationlayout.data.api

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The settings of an animated home layout: a feed whose entries are the cells (image, title and
 * the link a tap opens).
 */
class YLHomeJSON {

    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()
}
