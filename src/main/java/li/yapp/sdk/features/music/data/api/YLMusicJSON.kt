package li.yapp.sdk.features.music.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * Kept from shrinking so the JSON parser can still read these field names at runtime.
 */
@Keep
data class YLMusicJSON (
    val feed: YLMusicJSON.Feed,
){
    @Keep
    data class Feed (
        val icon: String,
    ) : YLFeed<Entry>()

    @Keep
    data class Entry (
        val source: Source,
        // The authors are YLEntry's own (the Java field and getAuthor()), which a Kotlin property
        // can neither override nor repeat under the same JSON name.
    ): YLEntry() {
        @Keep
        data class Source (val icon: String)
    }
}
