package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.data.YLCouponMigrateRequest
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON

/**
 * The coupons on the server: the coupon list feed, the use of a coupon, and the taking over of
 * the coupons opened or used on the device.
 */
class YLCouponRemoteDataSource(private val service: YLService) {
    companion object {
        private val TAG = YLCouponRemoteDataSource::class.java.simpleName
    }

    fun requestLayout(url: String, queryMap: Map<String, String>): Single<YLCouponJSON> =
        service.requestCouponLayout(url, queryMap)

    /** Emits the ids of the coupons the server took over. */
    fun shareCouponData(requestArray: List<YLCouponMigrateRequest>): Single<List<String>> =
        service.shareCouponData(requestArray)

    fun useCoupon(couponId: String): Completable = service.useCoupon(couponId)
}
