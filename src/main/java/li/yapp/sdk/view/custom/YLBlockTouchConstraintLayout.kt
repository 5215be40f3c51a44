/*
 * A ConstraintLayout that claims every touch reaching its own onTouchEvent, so touches on it are
 * not passed to views beneath it.
 */
package li.yapp.sdk.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 自分の上で起きたタッチを下にある画面へ通さない ConstraintLayout
 */
class YLBlockTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Returning true keeps the gesture even when super did not handle it.
        return true
    }
}
