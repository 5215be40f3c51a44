/*
 * Fetches a popup feed on the IO dispatcher and shows it as a dialog fragment, replacing any
 * dialog already registered under the same tag. A failed fetch is logged and returned as the
 * failure. A success returns Unit. The dialog is skipped when the current fragment exists but is
 * not added.
 */
package li.yapp.sdk.features.telretor.view

import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog

/**
 * フリーレイアウトのポップアップ表示を担う制御Class
 * [TelreTorPopupUseCase]を使用しています。
 * @param telreTorPopupUseCase
 */
class TelreTorPopupLauncher(private val telreTorPopupUseCase: TelreTorPopupUseCase) {
    companion object {
        private const val TAG = "TelreTorPopupLauncher"
    }

    /**
     * APIにリクエストを送り、フリーレイアウトポップアップを出現させる
     * @param activity [FragmentActivity]型のActivity
     * @param currentFragment [Fragment]型の現在開いているFragment
     * @param apiUri APIのリクエストURL
     */
    suspend fun execute(
        activity: FragmentActivity,
        currentFragment: Fragment?,
        apiUri: Uri
    ): Result<Unit> {
        // Only the fetch runs on IO. The code after it resumes on the caller's dispatcher, which
        // must be the main thread for the fragment transactions below.
        val result = withContext(Dispatchers.IO) {
            telreTorPopupUseCase.fetchFeed(apiUri.toString())
        }
        if (result.isSuccess) {
            // ポップアップ形式のフリーレイアウトは、feedフィールドのみを使用する。
            val feed = result.getOrThrow().get()
            // Fragmentが追加されていない場合は表示しない
            if (currentFragment != null && !currentFragment.isAdded) {
                // Returns success even though no dialog is shown.
                return result.map { Unit }
            }

            val dialogFragment = YLTelreTorDialog.newInstance(feed)
            activity.supportFragmentManager.run {
                // 既存のダイアログがあれば削除してから表示する
                findFragmentByTag("bio-callback-dialog")?.let { oldFragment ->
                    beginTransaction().run {
                        remove(oldFragment)
                        commit()
                    }
                }
                // Uses the same tag, so the next call can find and replace this dialog.
                dialogFragment.show(this, "bio-callback-dialog")
            }
        }
        result.onFailure { e ->
            Log.e(TAG, "[execute] e.message=${e.message}", e)
        }
        return result.map { Unit }
    }
}
