/*
 * Fetches notification data through YLService. requestNotifications returns the feed of the
 * notification layout response and lets any failure propagate, while requestTabName returns the
 * feed title for a tab URL and captures any failure in a Result.
 */
package li.yapp.sdk.features.notification.data.datasource

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

@Instrumented
internal class NotificationRemoteDataSource(
    private val service: YLService
) {
    companion object {
        private const val TAG = "NotificationRemoteDataSource"
    }

    suspend fun requestNotifications(): Cacheable<YLNotificationJSON.Feed> {
        LogInstrumentation.v(TAG, "[requestLayout] ")
        val layoutRes = service.requestNotificationLayout()
        return layoutRes.cacheableData().map { it.feed }
    }

    suspend fun requestTabName(tabUrl: String): Result<Cacheable<String>> {
        LogInstrumentation.d(TAG, "[requestTabName] tabUrl=$tabUrl")
        // runCatching also covers the network call, so callers must check the Result rather than
        // catch exceptions.
        return runCatching {
            val res = service.requestNotificationName(tabUrl)
            res.cacheableData().map { it.feed.title }
        }
    }
}
