/*
 * Logs a consume error at error level under the billing client's tag, with its message and stack
 * trace, and does nothing else.
 */
package li.yapp.sdk.support

import android.util.Log

import io.reactivex.functions.Consumer

/**
 * consume のエラーをログに出力する
 */
internal object ConsumeErrorLogger : Consumer<Throwable> {

    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        Log.e(YLBillingClient.TAG, "[consume][error] error.message=" + error.message, error)
    }
}
