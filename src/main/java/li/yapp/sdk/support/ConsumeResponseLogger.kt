/*
 * Supplies a consume listener whose callback discards both the response code and the token, so
 * consume results go nowhere.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.ConsumeResponseListener

/**
 * consume の結果を受け取るリスナー
 */
internal object ConsumeResponseLogger : ConsumeResponseListener {

    override fun onConsumeResponse(
        responseCode: Int,
        purchaseToken: String?
    ) {
        // 結果は使用しない
    }
}
