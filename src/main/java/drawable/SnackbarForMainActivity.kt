/*
 * A creation function: each call to invoke builds a new snackbar from the held view, message and
 * duration, adds an action button when possible, and attaches a dismiss callback bound to the
 * application.
 */
package drawable

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.extension.CacheWarningDismissCallback
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLMainActivity

/**
 * YLMainActivity で警告のSnackbarを作る
 *
 * Actionボタンは文字と押下イベントの両方があるときだけ付ける。
 * 閉じられたら表示中の警告の対象を解除して、次の警告を出せるようにする。
 */
internal class SnackbarForMainActivity(
    private val activity: YLMainActivity,
    private val parentView: View,
    @StringRes private val messageId: Int,
    @BaseTransientBottomBar.Duration private val duration: Int,
    @StringRes private val actionTextId: Int?,
    private val listener: View.OnClickListener?,
    private val application: BaseApplication,
) : () -> Snackbar {
    override fun invoke(): Snackbar {
        return activity.makeSnackbar(parentView, messageId, duration).apply {
            if (listener != null && actionTextId != null) {
                // The action text is read through the snackbar's own context.
                setAction(context.getText(actionTextId), listener)
            }
            // This callback is added to every snackbar, with or without an action, so every
            // dismissal reaches the application.
            addCallback(CacheWarningDismissCallback(application))
        }
    }
}
