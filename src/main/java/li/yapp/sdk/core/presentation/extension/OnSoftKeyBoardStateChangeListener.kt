/*
 * Tracks soft-keyboard visibility on each global layout pass and calls onOpened or onClosed only
 * when the state changes; subclasses override those hooks.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * ソフトキーボードの開閉を知らせるリスナー
 *
 * レイアウトが変わるたびにキーボードが表示されているかを調べ、
 * 前回から変わったときだけ [onOpened] / [onClosed] を呼ぶ。
 */
open class OnSoftKeyBoardStateChangeListener(
    private val activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The state is read at construction, so a keyboard that is already showing does not fire
     * onOpened on the first layout.
     */
    private var isShown: Boolean = activity.isSoftKeyboardShown()

    override fun onGlobalLayout() {
        val shown = activity.isSoftKeyboardShown()
        if (shown == isShown) return
        isShown = shown
        if (shown) onOpened() else onClosed()
    }

    open fun onOpened() {}

    open fun onClosed() {}
}
