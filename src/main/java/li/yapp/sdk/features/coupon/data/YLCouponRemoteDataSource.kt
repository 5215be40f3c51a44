package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON

/**
 * The coupon list feed and coupon use on the server. Failures are reported to New Relic and come
 * back as a failed Result.
 */
class YLCouponRemoteDataSource(private val service: YLService) {

    companion object {
        const val TAG = "YLCouponRemoteDataSource"
    }

    suspend fun requestLayout(url: String, queryMap: Map<String, String>): Result<Cacheable<YLCouponJSON>> =
        runCatching { service.requestCouponLayout(url, queryMap).cacheableData() }
            .onFailure { NewRelic.recordHandledException(it, mapOf("data" to url)) }

    suspend fun useCoupon(couponId: String): Result<Unit> {
        LogInstrumentation.d(TAG, "[useCoupon] couponId=$couponId")
        return runCatching { service.useCoupon(couponId).successBodyOrThrow() }
            .onFailure { NewRelic.recordHandledException(it, mapOf("data" to couponId)) }
    }
}
