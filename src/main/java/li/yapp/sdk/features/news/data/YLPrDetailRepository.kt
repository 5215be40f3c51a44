/*
 * Forwards layout reloads and like or dislike requests unchanged to the remote data source and
 * returns its Result as is; only reloadData adds a debug log first.
 */
package li.yapp.sdk.features.news.data

import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import li.yapp.sdk.core.domain.util.Cacheable

@Instrumented
class YLPrDetailRepository internal constructor(
    private val dataSource: YLPrDetailRemoteDataSource
) {
    suspend fun reloadData(url: String, queryMap: Map<String, String>): Result<Cacheable<LayoutV2>> {
        // Logged before the fetch, so the url and query map appear even when the fetch fails.
        Log.d(TAG, "[reloadData] url=$url, queryMap=$queryMap")
        return dataSource.fetchPrDetailLayout(url, queryMap)
    }

    suspend fun like(tabbarId: String, id: String): Result<Unit> {
        return dataSource.like(tabbarId, id)
    }

    suspend fun dislike(tabbarId: String, id: String): Result<Unit> {
        return dataSource.dislike(tabbarId, id)
    }

    companion object {
        private const val TAG = "YLPrDetailRepository"
    }
}
