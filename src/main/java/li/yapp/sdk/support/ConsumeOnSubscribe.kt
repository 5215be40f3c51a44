/*
 * One shared object that, on every subscription, ends the Single with a billing client exception
 * carrying a fixed, non-localized message.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * consume の失敗をエラーとして通知する
 */
internal object ConsumeOnSubscribe : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        emitter.onError(YLBillingClient.YLBillingClientException("消費に失敗しました。"))
    }
}
