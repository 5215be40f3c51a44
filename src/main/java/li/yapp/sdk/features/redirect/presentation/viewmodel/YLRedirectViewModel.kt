/*
 * Fetches the redirect location for a URL from the repository and reports the result to whichever
 * Callback is set at that moment. Requests run in a scope that is created lazily on the main
 * dispatcher. onCleared cancels that scope and drops it, so a later access builds a fresh one. A
 * success calls redirect and a failure calls showReloadDataError; when no callback is set, the
 * result is discarded.
 */
package li.yapp.sdk.features.redirect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.data.YLRedirectRepository

/**
 * [YLRedirectFragment] に対応したViewModelクラス
 *
 * @property repository リポジトリ
 */
@Instrumented
class YLRedirectViewModel(
    private val repository: YLRedirectRepository
) : ViewModel() {

    companion object {
        private const val TAG = "YLRedirectViewModel"
    }

    /**
     * コールバック
     * Fragment内で実現したい処理を記述
     */
    var callback: Callback? = null

    /**
     * Null until first used and again after onCleared.
     */
    private var scope: CoroutineScope? = null

    /**
     * Creates the scope on first access. SupervisorJob keeps one failed launch from cancelling the
     * other requests, and Main.immediate runs callbacks on the main thread without re-dispatching
     * when already there.
     */
    private val coroutineScope
        get() = scope ?: let {
            val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            scope = newScope
            newScope
        }

    // ================================================================
    // VMライフサイクル関連
    // ================================================================

    override fun onCleared() {
        super.onCleared()

        // 実行中の通信をキャンセルする
        coroutineScope.cancel()
        // Reset so that a later access makes a new scope instead of reusing one that is already
        // cancelled.
        scope = null
    }

    // ================================================================
    // データ取得
    // ================================================================

    /**
     * リダイレクトリンクを取得
     *
     * @param url 取得対象のURL
     */
    fun reloadData(url: String) {
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        coroutineScope.launch {
            // Runs inside the scope, so cancelling it in onCleared stops a request that is still
            // pending.
            val result = repository.requestRedirectLocation(url)
            // Failures go through onFailureWithoutCancel and are mapped by
            // ErrorType.fromNetWorkError before they reach showReloadDataError.
            result
                .onSuccess { location ->
                    LogInstrumentation.d(TAG, "[reloadData][success])")
                    // The callback is read when the request finishes, not when it starts, so a
                    // fragment that has cleared it never receives the result.
                    callback?.redirect(location)
                }
                .onFailureWithoutCancel { throwable ->
                    callback?.showReloadDataError(ErrorType.fromNetWorkError(throwable))
                }
        }
    }

    // ================================================================
    // コールバック定義
    // ================================================================

    interface Callback {

        // ================================================================
        // リダイレクト
        // ================================================================
        /**
         * リダイレクトを開始する.
         *
         * @param location リダイレクト先urlを引き渡し
         */
        fun redirect(location: String)

        // ================================================================
        // エラー処理
        // ================================================================

        /**
         * リダイレクト失敗時
         *
         * @param errorType エラー種別
         */
        fun showReloadDataError(errorType: ErrorType)
    }

}
