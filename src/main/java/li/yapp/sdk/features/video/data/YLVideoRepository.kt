/*
 * Repository over YLVideoRemoteDataSource. Detail requests pass straight through, since the data
 * source already returns a Result. Both list calls wrap the data source in runCatching, so request
 * errors become failed Results. requestList also turns the feed's categories into a
 * List<YLCategory> through YLCategoryMapper, inside the Cacheable.
 */
package li.yapp.sdk.features.video.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent
import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

class YLVideoRepository(private val remoteDataSource: YLVideoRemoteDataSource) {
    companion object {
        // Finds the category whose scheme has the given second-to-last path segment
        fun findCategory(items: YLCategoryList, segment: String): YLCategory? {
            for (item in items) {
                // Schemes that are empty are skipped without being split.
                if (item.scheme.isEmpty()) {
                    continue
                }
                val splitScheme = item.scheme.split("/")

                // Example: "a/b/c" splits to [a, b, c], and index 1 gives "b". "a/b/" gives [a, b,
                // ""] and still yields "b". A scheme with no slash gives index -1, where getOrNull
                // returns null, so it never matches. The first match in list order wins.
                if (splitScheme.getOrNull(splitScheme.size - 2) == segment) {
                    return item
                }
            }
            // Also reached for an empty list.
            return null
        }
    }

    suspend fun requestDetailContent(
        functionId: String,
        itemId: String
    ): Result<VideoDetailContent> {
        return remoteDataSource.requestDetailContent(functionId, itemId)
    }

    suspend fun requestList(url: String): Result<Cacheable<List<YLCategory>>> {
        return runCatching {
            // Cacheable.map swaps the feed JSON for its mapped category list.
            remoteDataSource.requestList(url).map { video ->
                YLCategoryMapper.map(video.feed.category)
            }
        }
    }

    /** The whole video feed of [url] (entries and categories), for the video list screen. */
    suspend fun requestVideoList(url: String): Result<Cacheable<YLVideoJSON>> {
        return runCatching { remoteDataSource.requestList(url) }
    }
}
