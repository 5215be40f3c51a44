/*
 * Gson model for a weldetor result feed, whose Feed adds a notice list to YLCommonFeed.
 */
package li.yapp.sdk.features.weldetor.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLNotice

class YLWeldetorResultJSON {
    @SerializedName("feed")
    val feed: Feed = Feed()

    class Feed : YLCommonFeed<Entry>() {
        @SerializedName("notice")
        val notice: List<YLNotice> = listOf()
    }

    class Entry: YLCommonEntry()

}
