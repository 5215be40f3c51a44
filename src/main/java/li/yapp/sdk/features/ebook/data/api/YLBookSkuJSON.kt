/*
 * Builds on YLFeed rather than YLCommonFeed and adds analytics settings, which start as an empty
 * YLAnalyticsScreen, and a popup that starts as null.
 */
package li.yapp.sdk.features.ebook.data.api

import li.yapp.sdk.features.ebook.domain.entity.Popup
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * 1 冊の本の manifest (SKU)。category に本の設定 (綴じ方向、スクロール方向など)、entry にページや
 * ビューアーの URL を持つ
 */
class YLBookSkuJSON : YLCommonJSON() {

    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>() {
        var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
        var popup: Popup? = null
    }

    class Entry : YLEntry()

    /**
     * As for the other book feeds, only the update time goes into the signature.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }
}
