/*
 * Makes two shared listeners, one for the navigation bar and one for the tab bar. The constructor
 * is private, and onTouch returns true for both instances, so the touch counts as handled and the
 * views behind never receive it.
 */
package li.yapp.sdk.view.activity

import android.view.MotionEvent
import android.view.View

/**
 * タッチイベントを消費し、背面のViewへ伝えないリスナー
 */
class ConsumingTouchListener private constructor(private val index: Int) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when(index) {
            0 -> true
            1 -> true
            else -> throw NullPointerException()
        }
    }

    companion object {
        val navigationBarTouchConsumer = ConsumingTouchListener(0)
        val tabBarTouchConsumer = ConsumingTouchListener(1)
    }
}
