/*
 * Gson model of a notification feed response, whose entries extend the common entry type with a
 * tag string list that defaults to empty.
 */
package li.yapp.sdk.features.notification.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

data class YLNotificationJSON(
    @SerializedName("feed") val feed: Feed
) {
    class Feed: YLCommonFeed<Entry>()
    class Entry: YLEntry() {
        @SerializedName("tags") val tags: MutableList<String> = mutableListOf()
    }
}
