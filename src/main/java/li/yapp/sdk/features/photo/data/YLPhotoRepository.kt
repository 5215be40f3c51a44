/*
 * Fetches photo gallery feeds through the remote data source and maps them into domain info
 * objects, keeping the Cacheable wrapper through its map. Both request methods run the fetch and
 * the mapping inside Result, so a network error and a mapping exception both come back as a
 * failure. The detail mapping also derives the square-style flag from the feed categories.
 */
package li.yapp.sdk.features.photo.data

import android.util.Log
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent

internal class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource
) {

    suspend fun requestPhotoInfo(id: String) = runCatching {
        Log.v(tag, "[requestPhotoInfo] id=$id ")
        remoteDataSource.requestContents(id)
    }.mapCatching {
        it.map(::mapToExpandBlock)
    }

    suspend fun requestDetailPhotoInfo(id: String, detailId: String) = runCatching {
        Log.v(tag, "[requestDetailPhotoInfo] id=$id detailId=$detailId")
        remoteDataSource.requestDetailContents(id, detailId)
    }.mapCatching {
        it.map(::mapToDetailExpandBlock)
    }

    /**
     * Goes through the categories in order and decides on the first one whose scheme ends, after
     * dropping empty path segments, in "style". Its term is parsed as an integer: if bit 0 is set
     * the result is false, otherwise true. For example, term "2" gives true and "3" gives false.
     * With no such category the result is false. A non-numeric term, or a scheme with no non-empty
     * segment, throws.
     */
    fun isSquareStyle(categoryList: YLCategoryList): Boolean {
        categoryList.forEach {
            val pathList = it.scheme.split("/").filter { it.isNotEmpty() }
            if (pathList.last() == "style") {
                val bit = Integer.parseInt(it.term)
                if ((bit and 0x01) > 0) {
                    return false
                }
                return true
            }
        }
        return false
    }


    /**
     * Gallery cells in feed order; an entry without content gets an empty one, and an entry
     * without links throws (the mapping then fails the Result).
     */
    private fun mapToExpandBlock(json: YLPhotoJSON): YLPhotoInfo {
        val feed = json.feed
        return YLPhotoInfo(
            id = feed.id,
            title = feed.title,
            cellList = feed.entry.map { entry ->
                YLPhotoCell(entry.content ?: YLContent(), entry.title, entry.link[0])
            }
        )
    }

    private fun mapToDetailExpandBlock(json: YLPhotoJSON): YLPhotoDetailInfo {
        val feed = json.feed
        return YLPhotoDetailInfo(
            id = feed.id,
            title = feed.title,
            cellList = feed.entry.map { entry ->
                YLPhotoDetailCell(
                    content = entry.content ?: YLContent(),
                    id = entry.id,
                    title = entry.title,
                    summary = entry.summary,
                    link = entry.link[0]
                )
            },
            isSquareStyle = isSquareStyle(feed.category)
        )
    }

    companion object {
        private val tag = javaClass.simpleName
    }
}
