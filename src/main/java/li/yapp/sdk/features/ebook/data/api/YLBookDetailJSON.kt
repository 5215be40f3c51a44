/*
 * Pairs a feed of plain YLEntry books with a signature taken from the feed's update time.
 */
package li.yapp.sdk.features.ebook.data.api

import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * シリーズ詳細の JSON。entry ごとに 1 冊の本 (カテゴリ情報、読む/買うリンク、著者) を持つ
 */
class YLBookDetailJSON : YLCommonJSON() {

    var feed: Feed = Feed()

    class Feed : YLCommonFeed<Entry>()

    class Entry : YLEntry()

    /**
     * Two responses with the same update time give the same signature.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }
}
