package li.yapp.sdk.features.telretor

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioData
import li.yapp.sdk.features.telretor.data.YLBioJSONUtil
import li.yapp.sdk.model.gson.YLLink

/**
 * Loads a free-layout page as cells, and keeps the words searched in its search bars.
 */
class YLBioUseCase(
    private val context: Context,
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    /**
     * The page of [link] (the request goes to the server each time; [shouldRefresh] tells a reload
     * that the user asked for, which is only logged).
     */
    suspend fun reloadData(link: YLLink, shouldRefresh: Boolean, callback: YLBioCallback): Result<Cacheable<YLBioData>> {
        LogInstrumentation.d(TAG, "[reloadData] link=$link, shouldRefresh=$shouldRefresh")
        return repository.reloadData(link.href, emptyMap()).mapCatching { cacheable ->
            val json = cacheable.get()
            val data = YLBioData(
                title = json.feed.title.orEmpty(),
                id = json.feed.id.orEmpty(),
                cells = YLBioJSONUtil.toCells(context, link.href, json.feed, callback),
                brightness = YLBioJSONUtil.brightness(json.feed),
            )
            cacheable.map { data }
        }
    }

    /** The words searched before in the search bar of [url], newest first. */
    suspend fun searchHistory(url: String): List<String> =
        searchBarHistoryRepository.find(url).getOrDefault(emptyList()).map { it.keyword }

    suspend fun historySave(url: String, keyword: String) {
        searchBarHistoryRepository.save(url, keyword)
    }

    companion object {
        private const val TAG = "YLBioUseCase"
    }
}
