/*
 * Fetches video data through YLService. Detail requests are cut down to the feed's first entry and
 * wrapped in a Result. List requests return the feed JSON as a Cacheable.
 */
package li.yapp.sdk.features.video.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent
import li.yapp.sdk.model.gson.YLLink

class YLVideoRemoteDataSource(
    private val service: YLService
) {
    companion object {}

    suspend fun requestDetailContent(
        functionId: String,
        itemId: String
    ): Result<VideoDetailContent> {
        // runCatching turns any failure into a failed Result. That includes a request exception,
        // or an empty entry list making entry[0] throw.
        return runCatching {
            val json = service.requestVideDetailContent(functionId, itemId)
            val entry = json.feed.entry[0]
            // If the entry has no links, an empty YLLink is used instead of failing.
            VideoDetailContent(
                entry.id,
                entry.title,
                entry.link.getOrNull(0) ?: YLLink()
            )
        }
    }

    suspend fun requestList(url: String): Cacheable<YLVideoJSON> {
        // There is no runCatching here, so exceptions reach the caller; YLVideoRepository wraps
        // this call in runCatching.
        return service.requestVideoList(url).cacheableData()
    }

}
