/*
 * Same shape as YLBookDetailJSON: a feed of plain entries whose signature is its update time.
 */
package li.yapp.sdk.features.ebook.data.api

import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * 本棚 (シリーズ一覧) の JSON。entry ごとに表紙画像とリンクを持つ
 */
class YLBookJSON : YLCommonJSON() {

    var feed: Feed = Feed()

    class Feed : YLCommonFeed<Entry>()

    class Entry : YLEntry()

    /**
     * A change of content with an unchanged update time leaves the signature as it was.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }
}
