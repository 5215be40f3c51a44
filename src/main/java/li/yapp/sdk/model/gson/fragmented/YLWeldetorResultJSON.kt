/*
 * Gson model whose feed adds a notice list to the common feed, while entries keep the common entry
 * shape unchanged.
 */
package li.yapp.sdk.model.gson.fragmented

import com.google.gson.annotations.SerializedName

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLNotice

class YLWeldetorResultJSON {
    @SerializedName("feed")     val feed = Feed()

    class Feed : YLCommonFeed<Entry>() {
        // Stays an empty list when the response has no notice key.
        @SerializedName("notice")   val notice: List<YLNotice> = emptyList()
    }

    class Entry : YLCommonEntry()
}
