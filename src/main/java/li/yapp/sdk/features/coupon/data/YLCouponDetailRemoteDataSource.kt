/*
 * Sends coupon detail layout requests and coupon use requests through YLService. Each outcome is
 * returned as a Result instead of being thrown. Failures of either call are reported to New Relic
 * as handled exceptions, with the URL or coupon id attached.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.extension.successBodyOrThrow
import retrofit2.HttpException

@Instrumented
internal class YLCouponDetailRemoteDataSource(
    private val service: YLService
) {

    companion object {
        const val TAG = "YLCouponDetailRemoteDataSource"
    }

    suspend fun requestLayout(url: String, queryMap: Map<String, String>): Result<Any?> {
        // An exception from either the request or cacheableData becomes a failed Result. On
        // success, the Result carries whatever cacheableData returns.
        return runCatching {
            service.requestCouponDetailLayout(
                url,
                queryMap
            ).cacheableData()
        }.onFailure {
            NewRelic.recordHandledException(
                it,
                mapOf(
                    "errorNo" to "202311-151",
                    "data" to url
                )
            )
        }
    }

    /**
     * Succeeds only when successBodyOrThrow returns without throwing. The response body itself is
     * discarded.
     */
    suspend fun useCoupon(couponId: String) : Result<Unit> {
        LogInstrumentation.d(TAG, "[useCoupon] couponId=$couponId")

        return try {
            service.useCoupon(couponId).successBodyOrThrow()

            Result.success(Unit)
        } catch (e: Exception) {
            // For HTTP errors, the server's error body is also read and logged before the error is
            // reported. Other exceptions are only reported.
            if (e is HttpException) {
                // エラーstringを出力
                val errorBody = e.response()?.errorBody()?.string()
                LogInstrumentation.e(TAG, "[useCoupon][error] response.errorBody.string=$errorBody")
            }
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-152",
                    "data" to couponId
                )
            )
            // The caught exception is returned rather than rethrown, so callers must check the
            // Result.
            Result.failure(e)
        }
    }
}
