package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.model.remote.json.YLPrSearchResultJSON

/**
 * News search: fetches the result feed of a search url (the configured url with the search text
 * filled into its empty query parameters).
 */
class YLPrSearchRepository(private val service: YLService) {

    /**
     * A missing url, a failed request or an unreadable answer comes back as a failed Result.
     */
    suspend fun reloadData(url: String?): Result<YLPrSearchResultJSON> = runCatching {
        requireNotNull(url) { "search url is missing" }
        service.requestPrSearchResult(url).successBodyOrThrow()
    }
}
