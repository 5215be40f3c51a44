/*
 * Shows and hides a single loading dialog fragment, found again by using its class simple name as
 * the tag. Showing also registers DialogDismissObserver on the activity lifecycle, and hiding
 * unregisters it.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentActivity
import drawable.DialogDismissObserver
import li.yapp.sdk.core.presentation.view.YLLoadingDialogFragment

/**
 * 画面上にくるくる更新インジケータを表示する
 */
internal fun FragmentActivity.showProgressDialog() {
    val dialogFragmentTag = YLLoadingDialogFragment::class.simpleName
    val fragment = supportFragmentManager.findFragmentByTag(dialogFragmentTag)
    // A call made while a dialog with this tag already exists does nothing, so repeated calls
    // never stack dialogs.
    if (fragment == null) {
        val newFragment = YLLoadingDialogFragment.newInstance()
        newFragment.show(supportFragmentManager, dialogFragmentTag)
        try {
            supportFragmentManager.apply {
                executePendingTransactions()
            }
        } catch (e: IllegalStateException) {
            // 例外は無視する
        }
        lifecycle.apply {
            // Removing before adding keeps the observer registered at most once.
            removeObserver(DialogDismissObserver)
            addObserver(DialogDismissObserver)
        }
    }
}

/**
 * 画面上のくるくる更新インジケータを非表示にする
 */
internal fun FragmentActivity.hideProgressDialog() {
    (supportFragmentManager.findFragmentByTag(YLLoadingDialogFragment::class.simpleName) as? YLLoadingDialogFragment)?.dismissAllowingStateLoss()
    lifecycle.removeObserver(DialogDismissObserver)
}
