/*
 * Bridges the billing library's sku details callback into a Single that always succeeds: with the
 * returned list on OK, and an empty list otherwise.
 */
package li.yapp.sdk.support

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

import io.reactivex.SingleEmitter

import li.yapp.sdk.BuildConfig

class SkuDetailsListener internal constructor(private val emitter: SingleEmitter<List<SkuDetails>>) : SkuDetailsResponseListener {

    /**
     * SkuDetails を取得
     * @param responseCode   レスポンスコード
     * @param skuDetailsList SkuDetailsリスト
     */
    override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
        if (BuildConfig.DEBUG) Log.d(YLBillingClient.TAG, "[querySkuDetails][querySkuDetailsAsync][onSkuDetailsResponse] responseCode=$responseCode, skuDetailsList=$skuDetailsList")
        // Any non-OK response code produces an empty list rather than an error, so callers see a
        // failed query the same as one with no results.
        if (responseCode != BillingClient.BillingResponse.OK) {
            emitter.onSuccess(emptyList())
        } else {
            // A null list with an OK code also becomes an empty list.
            emitter.onSuccess(skuDetailsList ?: emptyList())
        }
    }
}
