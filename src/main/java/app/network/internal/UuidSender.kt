/*
 * Sends a GET request to the stored URL and reports success through a callback, and also emits a
 * record tagged by mode to a subscriber. a treats any status outside 200 to 299 as a failure and
 * only then calls the callback. q sends one r_2 carrying the tag and the URL, then calls f.
 */
package app.network.internal

import a7.g_2
import ba.b_2
import ka.a_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import li.yapp.sdk.misc.YLAmostyleUtil
import y8.r_2
import y8.u_2
import java.net.HttpURLConnection
import java.net.URL

class UuidSender(
    val url: String,
    /**
     * q で登録する操作の種類
     * 1: "S"
     * それ以外: "U"
     */
    val mode: Int
) : b_2, g_2<u_2, Void> {
    override fun a(callback: a_2) {
        LogInstrumentation.d(YLAmostyleUtil.TAG, "[connect] urlString=$url")
        URL(url).run {
            var c: HttpURLConnection? = null

            try {
                LogInstrumentation.v(YLAmostyleUtil.TAG, "[sendUuid] UUID送信開始")

                // タイムアウト設定
                c = (URLConnectionInstrumentation.openConnection(this.openConnection()) as HttpURLConnection).apply {
                    requestMethod = "GET"
                    // Connecting may take at most 3 seconds, and reading the response at most 30.
                    connectTimeout = 3_000
                    readTimeout = 30_000
                }
                c.connect()

                c.responseCode.also {
                    LogInstrumentation.v(YLAmostyleUtil.TAG, "[sendUuid] UUID送信結果: $it")
                    // A status such as 302 or 500 throws, so callback.a is skipped and the
                    // exception reaches the caller.
                    if (it !in 200..299) {
                        throw Exception("エラー: status code=$it")
                    }
                }
            } finally {
                // The connection is released even when the status check throws.
                c?.disconnect()
            }

            callback.a()
        }
    }

    /**
     * The when returns whatever subscriber.d returns, and f runs after d in both branches.
     */
    override fun q(subscriber: u_2) = when (mode) {
        1 -> { // S
            subscriber.d(r_2("S", url)).also {
                subscriber.f()
            }
        }
        else -> { // U
            subscriber.d(r_2("U", url)).also {
                subscriber.f()
            }
        }
    }
}
