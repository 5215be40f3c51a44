/*
 * Gives static access to a point-card feature whose real implementation is a module class found by
 * reflection, with this base class as the fallback when that class is absent. loadInstance builds
 * the instance on first use and caches it, fallback included, and each companion member forwards
 * to it. The base members only log through LogInstrumentation.d or do nothing, enabled stays false
 * and isLoggedIn returns false.
 */
package li.yapp.sdk.support

import android.app.Activity
import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.reflect.full.primaryConstructor
import li.yapp.sdk.core.presentation.Router

@Instrumented
open class YLRakutenPointCard {
    companion object {
        private const val TAG = "YLRakutenPointCard"
        private var instance: YLRakutenPointCard? = null

        private fun loadInstance(): YLRakutenPointCard {
            return instance ?: (try {
                val className = "li.yapp.rakutenpointcard.YLRakutenPointCardModule"
                // A missing primary constructor, or an object that isn't a YLRakutenPointCard,
                // also yields the base class, so loadInstance never returns null.
                Class.forName(className).kotlin.primaryConstructor?.call() as? YLRakutenPointCard ?: YLRakutenPointCard()
            } catch (e: Exception) {
                YLRakutenPointCard()
            }).also { instance = it }
        }

        val enabled: Boolean
            get() = loadInstance().enabled

        /**
         * 楽天ポイントカードへのログインをするためのAPIを使用するためのオブジェクト初期化
         *
         * 使用前にINTERNETパーミッションが追加されている必要があります
         *
         * @param context コンテキスト
         * @param router ルーター
         */
        fun initialize(context: Context, router: Router) {
            loadInstance().initialize(context, router)
        }


        fun isLoggedIn() : Boolean {
            return loadInstance().isLoggedIn()
        }

        /**
         * ログアウト（ユーザー情報の解除）
         */
        fun logout() {
            loadInstance().logout()
        }

        /**
         * 楽天ポイントカード認証するためのダイアログ
         */
        fun showConfirmLoginDialog(context: Context) {
            loadInstance().showConfirmLoginDialog(context)
        }

        /**
         * 楽天ポイントカードに未ログイン時の利用規約同意ダイアログ
         */
        fun showNotLoginDialog(activity: Activity) {
            loadInstance().showNotLoginDialog(activity)
        }
    }

    /**
     * Stays false in the base class, so the companion's enabled reports false whenever the module
     * is not loaded.
     */
    open var enabled = false

    /**
     * 楽天ポイントカードへのログインをするためのAPIを使用するためのオブジェクト初期化
     *
     * 使用前にINTERNETパーミッションが追加されている必要があります
     *
     * @param context コンテキスト
     * @param router ルーター
     */
    open fun initialize(context: Context, router: Router) {
        LogInstrumentation.d(TAG, "[initialize] context=$context")
    }


    /**
     * Base answer when no module is loaded: the user is always reported as logged out.
     */
    open fun isLoggedIn() : Boolean {
        return false
    }

    /**
     * ログアウト（ユーザー情報の解除）
     */
    open fun logout() {
        LogInstrumentation.d(TAG, "[logout]")
    }

    /**
     * 楽天ポイントカード認証するためのダイアログ
     */
    open fun showConfirmLoginDialog(context: Context) {
    }

    /**
     * 楽天ポイントカードに未ログイン時の利用規約同意ダイアログ
     */
    open fun showNotLoginDialog(activity: Activity) {
    }
}
