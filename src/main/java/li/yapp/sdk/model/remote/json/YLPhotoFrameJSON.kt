/*
 * Gson model for a photo-frame feed, adding screen analytics to the feed and event analytics to
 * every entry, with a signature from the feed.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

class YLPhotoFrameJSON: YLCommonJSON() {

    var feed: Feed = Feed()

    class Feed: YLCommonFeed<Entry>() {
        var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    }

    class Entry: YLEntry() {
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }

    /**
     * Same feed updated value means same signature, regardless of the entries.
     */
    override fun signature(): String {
        return feed.updated.toString()
    }
}
