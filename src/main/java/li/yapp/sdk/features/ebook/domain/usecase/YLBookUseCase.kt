/*
 * Fetches a bookshelf layout through the repository and converts its feed into display data. Each
 * feed entry becomes a cell with its title, cover image URL and link, and the feed's title and id
 * come along with the cells.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.util.Log
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData

class YLBookUseCase(private val repository: YLBookRepository) {
    /**
     * The result keeps both of the repository's wrappers, the outer result and the cacheable value
     * inside it. Only the innermost YLBookJSON is swapped for YLBookSeriesData, through
     * toBookSeriesEntity.
     */
    suspend fun fetchBookSeries(url: String) = run {
        Log.d(logTag, "[reloadData] url=$url")
        // エラーの場合は詰め替え無し
        repository.fetchBookLayout(url).map { cacheable -> cacheable.map { it.toBookSeriesEntity() } }
    }
    companion object {
        private val logTag = "YLBookUseCase"

        /**
         * 本棚の JSON を表示データに詰め替える。entry ごとにタイトル、表紙画像、リンクを持つセルになる
         */
        fun YLBookJSON.toBookSeriesEntity(): YLBookSeriesData =
            YLBookSeriesData(
                feed.entry.map { YLBookSeriesCell(it.title, it.contentImageUrl, it.urlYLLink) },
                feed.title,
                feed.id,
            )
    }
}
