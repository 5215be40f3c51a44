/*
 * Builds the registration URL from the configured base and the device UUID, then fires one GET on
 * a process-wide IO scope. sendUuid returns at once. connect throws on any status outside 200 to
 * 299, and the launch block turns every exception into an error log, so callers never learn the
 * outcome.
 */
package li.yapp.sdk.misc

import android.content.Context
import android.net.Uri
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Amostyle 連携：端末のUUIDを Amostyle のサーバに登録する
 *
 * 登録先URLはアプリごとの設定（R.string.amostyle_uuid_url）。設定のないアプリでは何もしない
 */
object YLAmostyleUtil {
    const val TAG = "YLAmostyleUtil"

    private const val QUERY_UUID = "uuid"

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later sends can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * UUIDを送信する。送信は裏で行い、失敗はログに残すだけ
     */
    fun sendUuid(context: Context) {
        val baseUrl = context.getString(R.string.amostyle_uuid_url)
        if (baseUrl.isEmpty()) {
            return
        }
        val uuid = YLDefaultManager.getInstance(context).getUUID(false)
        // appendQueryParameter encodes the UUID, so characters in it cannot break the query
        // string.
        val url = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter(QUERY_UUID, uuid)
            .build()
            .toString()
        scope.launch {
            try {
                connect(url)
            } catch (e: Exception) {
                LogInstrumentation.e(TAG, "[sendUuid] UUID送信失敗", e)
            }
        }
    }

    private fun connect(url: String) {
        LogInstrumentation.d(TAG, "[connect] urlString=$url")
        var c: HttpURLConnection? = null
        try {
            LogInstrumentation.v(TAG, "[sendUuid] UUID送信開始")
            c = (URLConnectionInstrumentation.openConnection(URL(url).openConnection()) as HttpURLConnection).apply {
                requestMethod = "GET"
                // Connecting may take at most 3 seconds and each read 30 seconds. A timeout throws
                // and ends up in the error log of sendUuid.
                connectTimeout = 3_000
                readTimeout = 30_000
            }
            c.connect()
            c.responseCode.also {
                LogInstrumentation.v(TAG, "[sendUuid] UUID送信結果: $it")
                if (it !in 200..299) {
                    throw Exception("エラー: status code=$it")
                }
            }
        } finally {
            c?.disconnect()
        }
    }
}
