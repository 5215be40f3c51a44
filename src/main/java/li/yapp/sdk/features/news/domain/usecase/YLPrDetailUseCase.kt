/*
 * Loads one entry through YLPrDetailRepository and turns it into bio cells paired with the entry's
 * title and id. It also passes like, unlike and search-history saves on to the repositories. Each
 * method delegates directly and keeps no state between calls.
 */
package li.yapp.sdk.features.news.domain.usecase

import android.content.Context
import android.util.Log
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioJSONUtil
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.model.gson.YLLink

class YLPrDetailUseCase(val context: Context, val repository: YLPrDetailRepository, private val searchBarHistoryRepository: SearchBarHistoryRepository) {
    companion object {
        private val TAG = "YLPrDetailUseCase"
    }

    /**
     * @param link URL
     * @param callback コールバッククラス
     */
    suspend fun reloadData(link: YLLink, callback: YLBioCallback): Result<Cacheable<YLPrDetailData>> {
        Log.d(TAG, "[reloadData] link=$link, callback=$callback")
        // Result.map runs only on success, so a repository failure reaches the caller unchanged;
        // an exception thrown inside the transform is not caught and propagates.
        return repository.reloadData(link.href, emptyMap()).map { cacheable ->
            val cells = YLBioJSONUtil.toCells(context = context, url = null, entry = cacheable.get(), callback = callback)
            // The cells are built once from cacheable.get() outside this inner map and reused
            // here; a null title becomes an empty string.
            cacheable.map { entry ->
                YLPrDetailData(
                    title = entry.title ?: "",
                    id = entry.id,
                    cells = cells,
                )
            }
        }

    }

    /**
     * isLike picks the repository call: true likes the entry and false removes the like; the
     * Result is returned unchanged.
     */
    suspend fun setLike(tabbarId: String, id: String, isLike: Boolean): Result<Unit> {
        return if (isLike) { // いいね
            repository.like(tabbarId, id)
        } else { // いいね取り消し
            repository.dislike(tabbarId, id)
        }
    }

    /**
     * The keyword is saved under the given url in the search bar history.
     */
    suspend fun historySave(url: String, keyword: String) {
        searchBarHistoryRepository.save(url, keyword)
    }
}
