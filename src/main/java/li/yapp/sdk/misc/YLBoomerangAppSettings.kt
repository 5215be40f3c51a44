/*
 * Clears the app's locally stored data when the saved activation code is one listed in the
 * before_activation_codes string array resource. removeSettings is the only public method. It
 * first checks the resource list, then the code held by YLDefaultManager. Only on a match does it
 * run, in order, the preference, auto-complete and database helpers, and finally clear the temp
 * cache directory and the OkHttp cache. The activation code is read before preferences are
 * removed, and each suspend step runs one after another, so an exception in one step skips the
 * later ones.
 */
package li.yapp.sdk.misc

import okhttp3.OkHttpClient
import android.app.Application
import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.clearTmpCacheDir
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository

@Instrumented
class YLBoomerangAppSettings(
    private val okHttpClient: OkHttpClient,
    private val prSearchHistoryRepository: YLPrSearchHistoryRepository,
    private val barcodeReaderHistoryRepository: YLBarcodeReaderHistoryRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
) {

    companion object {

        private val TAG = YLBoomerangAppSettings::class.simpleName
    }

    /**
     * アクティベーションコードが出戻り対象の場合、アプリの設定を削除する
     */
    suspend fun removeSettings(application: Application) {
        LogInstrumentation.d(TAG, "[removeSettings] application=$application")

        val resource = application.resources
        val activationCodes = resource.getStringArray(R.array.before_activation_codes)
        // An empty list means no activation code qualifies, so the method returns before
        // YLDefaultManager is touched and nothing is deleted.
        if (activationCodes.isEmpty()) {
            return
        }
        val defaultManager = YLDefaultManager.getInstance(application)
        val activationCode = defaultManager.activationCode
        // This is exact string equality. A null stored code can never equal a resource string, so
        // settings are also kept in that case.
        if (activationCodes.none { it == activationCode }) {
            return
        }

        LogInstrumentation.i(TAG, "[removeSettings] 出戻りアプリなので設定を削除する")

        // sharedPreferencesの削除
        removeSharedPreferences(application, defaultManager)

        // WebFormの自動補完もDBの削除
        removeAutoComplete(application)

        // DBの削除
        removeDatabase(application)

        // ネットワークキャッシュの削除
        application.clearTmpCacheDir()
        // The ?. skips eviction when the client was built without an HTTP cache.
        okHttpClient.cache?.evictAll()
    }

    /**
     * [出戻りアプリ用]
     * sharedPreferencesの削除
     */
    private suspend fun removeSharedPreferences(context: Context, defaultManager: YLDefaultManager) {
        LogInstrumentation.d(TAG, "[removeSharedPreferences] defaultManager=$defaultManager")

        defaultManager.removeAll()
    }

    /**
     * [出戻りアプリ用]
     * データベースの削除
     */
    private suspend fun removeDatabase(context: Context) {
        // The repository deletions are awaited in turn. A failure in an earlier one prevents the
        // later ones and the notification database deletion.
        LogInstrumentation.d(TAG, "[removeDatabase]")

        // 履歴 バーコードリーダー
        barcodeReaderHistoryRepository.deleteAll()
        // 履歴 プレスリリース検索
        prSearchHistoryRepository.deleteAll()
        // 履歴 キーワード
        searchBarHistoryRepository.deleteAll()

        // プッシュ通知
        context.deleteDatabase("notification_log.sqlite")
    }

    /**
     * [出戻りアプリ用]
     * WebFormの自動補完のDB削除
     */
    private suspend fun removeAutoComplete(context: Context) {
        LogInstrumentation.d(TAG, "[removeAutoComplete] context=$context")

        webFormAutoCompleteRepository.removeAll()
    }
}
