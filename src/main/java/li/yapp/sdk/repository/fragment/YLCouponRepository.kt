/*
 * Sends each coupon operation to one of two data sources. Reading coupons for display, listing
 * stored coupons and deleting them go to the local source. Fetching coupon JSON, getting migration
 * codes and marking a coupon used go to the remote source. Each method returns the data source's
 * Rx type unchanged, so scheduling and errors come from those sources.
 */
package li.yapp.sdk.repository.fragment

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import li.yapp.sdk.model.data.YLCouponMigrateRequest
import li.yapp.sdk.model.database.YLCoupon
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON

class YLCouponRepository(private val remoteDataSource: YLCouponRemoteDataSource,
                         private val localDataSource: YLCouponLocalDataSource) {
    companion object {
        private val TAG = YLCouponRepository::class.java.simpleName
    }

    fun getAllLocalCoupon(): Single<MutableList<YLCoupon>> {
        return localDataSource.getAllLocalCoupon()
    }

    // 画面表示用のクーポンデータの取得
    fun getCoupon(entry: YLCouponJSON.Entry, date: Date): Single<li.yapp.sdk.model.YLCoupon> {
        Log.d(TAG, "[getCoupon] entry=$entry, date=$date")
        return localDataSource.getCoupon(entry, date)
    }

    // リモートからのクーポンデータの取得
    fun reloadData(url: String, queryMap: Map<String, String>): Single<YLCouponJSON> {
        Log.d(TAG, "[reloadData] url=$url, queryMap=$queryMap")
        return remoteDataSource.requestLayout(url, queryMap)
    }

    // クーポンデータの削除
    fun deletesCouponData(idList: List<String>): Completable {
        Log.d(TAG, "[deletesCouponData] idList=$idList")
        return localDataSource.deletesLocalCouponData(idList)
    }

    /** クーポン引継ぎコードを取得.
     * @param requestArray クーポン引継ぎ時に送るリクエストデータの配列
     * @return クーポンCodeデータリスト. 1件ずつ列挙
     */

    fun shareCouponData(requestArray: List<YLCouponMigrateRequest>): Single<List<String>> {
        Log.d(TAG, "[shareCouponData] requestArray=$requestArray")
        return remoteDataSource.shareCouponData(requestArray)
    }

    /** クーポンを使用済みにする.
     * @param couponId 使用するクーポンID
     */
    fun useCoupon(couponId: String): Completable {
        // Unlike the other forwarding methods, this call is not logged.
        return remoteDataSource.useCoupon(couponId)
    }

}
