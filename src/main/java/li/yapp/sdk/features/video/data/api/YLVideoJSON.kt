package li.yapp.sdk.features.video.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A video list (its sections are the feed's categories) or one video's detail (its entries; the
 * first link of an entry is the video to play).
 */
data class YLVideoJSON(
    @SerializedName("feed") val feed: Feed = Feed()
) {
    class Feed : YLCommonFeed<Entry>()
    class Entry : YLEntry()
}
