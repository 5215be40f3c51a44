/*
 * Fetches auth contents from YLService and wraps the outcome in a Result so callers handle
 * failures as values rather than exceptions.
 */
package li.yapp.sdk.features.auth.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 *  YLService からログイン情報などを取得する
 *
 *  @property service  YLService
 */
@Instrumented
internal class YLAuthRemoteDataSource(private val service: YLService) {

    companion object {
        /**
         * Used only as the log tag.
         */
        private val TAG = YLAuthRemoteDataSource::class.simpleName
    }

    suspend fun requestContent(
        queryMap: Map<String, String>
    ): Result<YLAuthJSON> {
        // The whole query map is written to the log.
        LogInstrumentation.d(TAG, "[requestContent] queryMap=$queryMap")
        // Any Exception thrown by the service call becomes Result.failure carrying that exception.
        return try {
            Result.success(service.requestAuthContents(queryMap))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
