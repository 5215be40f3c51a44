package li.yapp.sdk.features.photo.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A photo gallery (or one photo's detail page): a feed whose entries carry the image as content
 * and the link to open as their first link.
 */
data class YLPhotoJSON(
    @SerializedName("feed") val feed: Feed = Feed()
) {
    class Feed : YLCommonFeed<Entry>()
    class Entry : YLEntry()
}
