package li.yapp.sdk.repository.fragment

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import li.yapp.sdk.model.YLCouponManager
import li.yapp.sdk.model.database.YLCoupon
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON

/**
 * The coupons kept on the device (the coupon table of the local database), through
 * [YLCouponManager].
 */
class YLCouponLocalDataSource(
    private val context: Context,
    private val couponManager: YLCouponManager,
) {
    companion object {
        private val TAG = YLCouponLocalDataSource::class.java.simpleName
    }

    fun getAllLocalCoupon(): Single<MutableList<YLCoupon>> =
        couponManager.readAllLocalData().map { it.toMutableList() }

    /** The state of the coupon of [entry] on [date], merged with what the device holds of it. */
    fun getCoupon(entry: YLCouponJSON.Entry, date: Date): Single<li.yapp.sdk.model.YLCoupon> =
        Single.fromCallable { couponManager.buildCoupon(context, entry, date) }

    fun deletesLocalCouponData(idList: List<String>): Completable = couponManager.deletesLocalData(idList)
}
