/*
 * Gson model for a weldetor list feed. Feed and Entry add nothing to YLFeed and YLCommonEntry.
 */
package li.yapp.sdk.features.weldetor.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLFeed

class YLWeldetorListJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry: YLCommonEntry()

}
