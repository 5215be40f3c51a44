/*
 * Added as a lifecycle observer, it closes the progress dialog when the screen stops.
 */
package drawable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.core.presentation.extension.hideProgressDialog

/**
 * くるくる更新インジケータを表示している画面が止まったら、インジケータを閉じる
 *
 * 画面に戻ったときにインジケータが残ったままにならないようにする。
 */
internal object DialogDismissObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events do nothing, and an owner that is not a FragmentActivity is
        // skipped.
        if (event == Lifecycle.Event.ON_STOP) {
            (source as? FragmentActivity)?.hideProgressDialog()
        }
    }
}
