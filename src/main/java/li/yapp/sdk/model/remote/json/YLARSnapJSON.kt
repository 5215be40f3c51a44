/*
 * Gson model for a feed whose entries each hold a list of items, where analytics sit on the feed
 * and on each item.
 */
package li.yapp.sdk.model.remote.json

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

class YLARSnapJSON: YLCommonJSON() {

	var feed:              Feed = Feed()

	class Feed: YLCommonFeed<Entry>() {

		var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
	}

	class Entry: YLEntry() {

		/**
		 * Items are nested entries, each carrying its own event analytics, and the list starts
		 * empty when the response omits it.
		 */
		var item:              MutableList<Item> = ArrayList()
	}

	class Item: YLEntry() {
		var analytics:         YLAnalyticsEvent = YLAnalyticsEvent()
	}

	override fun signature(): String {
		return feed.updated.toString()
	}
}
