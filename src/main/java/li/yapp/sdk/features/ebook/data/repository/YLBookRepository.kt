/*
 * Fetches a book's layout JSON from BookRemoteDataSource. It logs the requested URL and wraps the
 * outcome in a Result.
 */
package li.yapp.sdk.features.ebook.data.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource

/**
 * Book ライブラリで必要となるデータの管理を行う Repository
 */
@Instrumented
class YLBookRepository(private val remoteDataSource: BookRemoteDataSource) {

        companion object {
                private const val TAG = "YLBookRepository"
        }

        /**
         * runCatching turns any exception from the data source into Result.failure, so callers
         * check the Result instead of catching.
         */
        suspend fun fetchBookLayout(url: String): Result<Cacheable<YLBookJSON>> = runCatching {
                LogInstrumentation.d(TAG, "[fetchBookLayout] url=$url")
                remoteDataSource.fetchBookLayout(url = url)
        }
}
