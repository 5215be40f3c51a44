/*
 * Tracks the soft keyboard through global layout listeners on the decor view. Visibility is
 * inferred from the height gap between the root view and the content view. The doOn helpers either
 * run the callback at once or register a listener that runs it once and then removes itself.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import li.yapp.sdk.R

fun Activity.addSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

fun Activity.closeSoftwareKeyboard() {
    // Nothing happens when no view has focus, because hiding needs that view's window token.
    currentFocus?.let { view ->
        getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

fun Activity.doOnSoftKeyboardClosed(callback: () -> Unit) {
    if (isSoftKeyboardShown().not()) {
        callback()
        return
    }
    addSoftKeyboardStateChangeListener(
        object : OnSoftKeyBoardStateChangeListener(this) {
            override fun onClosed() {
                callback()
                // Removing the listener inside the callback makes it run once instead of on every
                // later close.
                removeSoftKeyboardStateChangeListener(this)
            }
        }
    )
}

fun Activity.doOnSoftKeyboardOpened(callback: () -> Unit) {
    if (isSoftKeyboardShown()) {
        callback()
        return
    }
    addSoftKeyboardStateChangeListener(
        object : OnSoftKeyBoardStateChangeListener(this) {
            override fun onOpened() {
                callback()
                removeSoftKeyboardStateChangeListener(this)
            }
        }
    )
}

fun Activity.isSoftKeyboardShown(): Boolean {
    val androidContentView = getAndroidContentView()
    // Example: a root of 2400 px and content of 1500 px give a gap of 900 px, which counts as
    // shown if it exceeds the threshold dimension.
    val diff = androidContentView.rootView.height - androidContentView.height
    val threshold = resources.getDimensionPixelSize(R.dimen.activity_ext_soft_input_judge_threshold)
    return diff > threshold
}

fun Activity.removeSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
