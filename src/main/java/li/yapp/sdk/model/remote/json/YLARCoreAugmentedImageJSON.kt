/*
 * Gson model for an augmented-image feed, adding a screen analytics block to the feed and an event
 * analytics block to each entry.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

class YLARCoreAugmentedImageJSON: YLCommonJSON() {

    var feed: Feed = Feed()

	class Feed: YLCommonFeed<Entry>() {

		var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    }

	class Entry: YLEntry() {

		var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
	}

	/**
	 * The signature is just the feed's updated value, so two responses with equal updated values
	 * count as the same.
	 */
	override fun signature(): String {
		return feed.updated.toString()
	}
}
