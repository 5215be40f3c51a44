/*
 * Kotlin data classes for an auth response whose feed carries only an analytics block of screen
 * name and category.
 */
package li.yapp.sdk.model.remote.json

import com.google.gson.annotations.SerializedName

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed

data class YLAuthJSON(
	var feed: Feed
) {
	data class Feed(
		@SerializedName("analytics")    var analytics: YLAnalytics
	): YLCommonFeed<YLCommonEntry>()

	companion object {
		private const val KEY_ANALYTICS = "analytics"
	}

	data class YLAnalytics(
		@SerializedName("screen-name")		var screenName: String = "",
		@SerializedName("category")			var category: String = ""
	)
}
