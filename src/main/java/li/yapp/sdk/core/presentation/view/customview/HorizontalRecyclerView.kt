/*
 * Keeps a parent scroll container from taking touches while the finger moves mostly sideways. It
 * does this by setting the parent's disallow-intercept flag at each stage of a gesture, before
 * RecyclerView's own interception runs.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 縦にスクロールする画面の中に置く、横にスクロールするリスト
 *
 * 横方向に指を動かしている間は、親の縦スクロールに操作を取られないようにする。
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Blocked from the first touch, so the parent cannot intercept before the
                // direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Ties count as horizontal: a move of 10 px across and 10 px down still keeps the
                // gesture with this list.
                val isHorizontal = abs(event.x - downX) >= abs(event.y - downY)
                parent?.requestDisallowInterceptTouchEvent(isHorizontal)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(event)
    }
}
