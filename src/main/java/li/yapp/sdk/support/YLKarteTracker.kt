/*
 * Sends tracking and push calls through one shared tracker that is created on first use. Each
 * companion function forwards to getInstance(), which tries to build
 * li.yapp.karte.YLKarteTrackerModule by reflection through its primary constructor and otherwise
 * uses this base class. The base methods only write a verbose log line, and isEnabled and
 * handleMessage return false. setInstance can replace the shared tracker, and every later call
 * then goes to the new one. Subclasses override the open methods, and @CallSuper asks them to call
 * the base version so the log line is still written.
 */
package li.yapp.sdk.support

import kotlin.reflect.full.primaryConstructor
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.annotation.CallSuper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.google.firebase.messaging.RemoteMessage

/**
 * Karte のトラッカークラスです。
 */
@Instrumented
open class YLKarteTracker {

    /**
     * YLKarteTracker の open 関数を呼ぶための static 関数たちです。
     */
    companion object {
        const val FEDERATION_NAME = "karte"
        private val TAG = YLKarteTracker::class.java.simpleName

        /**
         * インスタンス
         */
        private var instance: YLKarteTracker? = null

        /**
         * インスタンスを取得します。
         * Karte モジュールが見つからない場合は何もしないインスタンスを返します。
         *
         * @return インスタンス
         */
        private fun getInstance(): YLKarteTracker {
            // The tracker is built only while none is cached, so the reflective lookup runs at
            // most once per cached value, and not at all after setInstance has stored one.
            if (instance == null) {
                instance = try {
                    // If the class loads but the constructed object is not a YLKarteTracker, or
                    // primaryConstructor is null, the safe cast gives null and the logging base
                    // tracker is used instead.
                    val karteTracker = Class.forName("li.yapp.karte.YLKarteTrackerModule").kotlin.primaryConstructor?.call() as? YLKarteTracker
                    (karteTracker ?: YLKarteTracker())
                } catch (e: Exception) {
                    // A missing class or a failing constructor ends up here, so callers never see
                    // the exception. They get the logging base tracker instead.
                    LogInstrumentation.v(TAG, "[getInstance] e.message=" + e.message, e)
                    YLKarteTracker()
                }
            }
            // Both branches above assign instance, and setInstance accepts only non-null values,
            // so the !! cannot fail at this point.
            return instance!!
        }

        /**
         * インスタンスを設定します。
         *
         * @param instance インスタンス
         */
        fun setInstance(instance: YLKarteTracker) {
            // This replaces any tracker already cached. If it runs before the first delegated
            // call, the reflective lookup never happens.
            this.instance = instance
        }

        /**
         * Karteを破棄します。
         */
        fun dispose() {
            getInstance().dispose()
        }

        fun setup(context: Context) {
            getInstance().setup(context)
        }

        fun isEnabled(context: Context): Boolean {
            return getInstance().isEnabled(context)
        }

        fun handleMessage(context: Context, message: RemoteMessage): Boolean {
            return getInstance().handleMessage(context, message)
        }

        fun view(context: Context, name: String, values: Map<String, Any>) {
            getInstance().view(context, name, values)
        }

        fun track(context: Context, name: String, values: Map<String, Any>) {
            getInstance().track(context, name, values)
        }

        fun registerFCMToken(token: String?) {
            getInstance().registerFCMToken(token)
        }

        fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            getInstance().onWebViewPageStarted(view, url, favicon)
        }
    }

    /**
     * セットアップします。
     *
     * @param context       コンテキスト
     */
    @CallSuper
    open fun setup(context: Context) {
        LogInstrumentation.v(TAG, "[setup] context=$context")
    }

    /**
     * Karte が有効かどうかを返します。
     *
     * @param context       コンテキスト
     */
    @CallSuper
    open fun isEnabled(context: Context): Boolean {
        LogInstrumentation.v(TAG, "[isEnabled] context=$context")
        // With the base tracker, Karte counts as disabled, so isEnabled reports false whenever the
        // module class could not be loaded.
        return false;
    }

    /**
     * 受信メッセージを処理します。
     *
     * @param context       コンテキスト
     * @param message       受信メッセージ
     */
    @CallSuper
    open fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        LogInstrumentation.v(TAG, "[handleMessage] context=$context, message=$message")
        // The base tracker handles no messages, so handleMessage reports every RemoteMessage as
        // not handled.
        return false;
    }

    /**
     * 破棄します。
     */
    @CallSuper
    open fun dispose() {
        LogInstrumentation.v(TAG, "[dispose]")
    }

    /**
     * 画面表示を記録します。
     *
     * @param context  コンテキスト
     * @param name       名前
     * @param values       値
     */
    @CallSuper
    open fun view(context: Context, name: String, values: Map<String, Any>) {
        LogInstrumentation.v(TAG, "[view] context=$context, name=$name, values=$values")
    }

    /**
     * イベントを記録します。
     *
     * @param context  コンテキスト
     * @param name       名前
     * @param values       値
     */
    @CallSuper
    open fun track(context: Context, name: String, values: Map<String, Any>) {
        LogInstrumentation.v(TAG, "[track] context=$context, name=$name, values=$values")
    }

    /**
     * 通知 Token を登録します。
     *
     * @param token トークン
     */
    @CallSuper
    open fun registerFCMToken(token: String?) {
        LogInstrumentation.v(TAG, "[registerFCMToken] token=$token")
    }

    /**
     * Web ページ開始時に呼び出されます。
     *
     * @param view      WebView
     * @param url       URL
     * @param favicon   アイコン
     */
    @CallSuper
    open fun onWebViewPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogInstrumentation.v(TAG, "[onWebViewPageStarted] url=$url")
    }
}
