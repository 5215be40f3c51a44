/*
 * Sits between coupon callers and two sources: the remote data source for layout and use requests,
 * and YLCouponManager for building and looking up coupons. getCoupon builds a coupon on the IO
 * dispatcher and reduces the outcome to Result<Unit>. The remote calls pass the data source's
 * Result straight through.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCouponManager

@Instrumented
internal class YLCouponDetailRepository(
    private val remoteDataSource: YLCouponDetailRemoteDataSource,
    private val couponManager: YLCouponManager
) {
    companion object {
        const val TAG = "YLCouponDetailRepository"
    }

    suspend fun getCoupon(
        feed: YLCouponDetailJSON.Feed
    ): Result<Unit> {
        LogInstrumentation.d(TAG, "[getCoupon] feed=$feed")
        return withContext(Dispatchers.IO) { getCouponBody(feed) }
    }

    /**
     * A synchronous lookup on the manager with no dispatcher switch and no Result wrapping, so the
     * manager's handling of an unknown id reaches the caller directly.
     */
    fun coupon(couponId: String): YLCouponManager.Coupon = couponManager.getCoupon(couponId)

    /**
     * Uses feed.updated as the timestamp, or the current time when it is null. Any exception from
     * buildCoupon becomes a failed Result, and map discards the built value.
     */
    private fun getCouponBody(feed: YLCouponDetailJSON.Feed): Result<Unit> =
        runCatching { couponManager.buildCoupon(feed, feed.updated ?: Date()) }.map { }

    suspend fun reloadData(url: String, queryMap: Map<String, String>): Result<Any?> {

        LogInstrumentation.d(TAG, "[reloadData] url=$url, queryMap=$queryMap")

        // クーポン詳細画面のレイアウトを取得する
        return remoteDataSource.requestLayout(url, queryMap)
    }

    suspend fun useCoupon(couponId: String): Result<Unit> {
        LogInstrumentation.d(TAG, "[useCoupon] couponId=$couponId")

        // クーポンの使用をサーバーにリクエストする
        return remoteDataSource.useCoupon(couponId)
    }
}
