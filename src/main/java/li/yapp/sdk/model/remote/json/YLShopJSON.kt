/*
 * Gson model for a shop feed, extending the bio entry with description, info, distance and
 * analytics, and adding icon, description, options and analytics to the feed.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

open class YLShopJSON {

    var feed: Feed = Feed()

    class Feed: YLFeed<Entry>() {
        var icon: String? = null

        var description: String? = null

        var options: Map<String, String>? = null

        var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    }
    class Entry : YLBioJSON.Entry() {

        var description: String? = null

        var info: String? = null

        /**
         * Stays -1 when the response has no distance.
         */
        var distance: Float = -1f

        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }

    open fun signature(): String {
        return feed.updated.toString()
    }
}
