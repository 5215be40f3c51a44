package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Date
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * The coupon list: the feed from the server and each coupon's state from the coupon manager.
 */
class YLCouponRepository(
    private val remoteDataSource: YLCouponRemoteDataSource,
    private val couponManager: YLCouponManager,
) {
    companion object {
        const val TAG = "YLCouponRepository"
    }

    suspend fun reloadData(url: String, queryMap: Map<String, String>): Result<Cacheable<YLCouponJSON>> {
        LogInstrumentation.d(TAG, "[reloadData] url=$url, queryMap=$queryMap")
        return remoteDataSource.requestLayout(url, queryMap)
    }

    /** The coupon of [entry], brought up to date with it as of [date]. */
    fun getCoupon(entry: YLCouponJSON.Entry, date: Date): YLCouponManager.Coupon =
        couponManager.buildCoupon(entry, date)

    /** Marks the coupon used on the server and, once that worked, on this device. */
    suspend fun useCoupon(couponId: String): Result<Unit> =
        remoteDataSource.useCoupon(couponId).onSuccess { couponManager.markUsed(couponId) }
}
