/*
 * Image button that scales to 85% on touch down and back to full size on up or cancel, over 100
 * ms, while the base class still detects the click. A listener set through the onAnimationClick
 * binding adapter runs from performClick after that same delay, so the shrink-and-return plays
 * before the action.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.BindingAdapter

/**
 * 押している間だけ少し縮むボタン
 *
 * [setOnAnimationClick] で設定した処理は、指を離して元の大きさに戻ってから実行する。
 */
class YLAnimationImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private companion object {
        const val PRESSED_SCALE = 0.85f
        const val ANIMATION_DURATION = 100L
    }

    internal var onAnimationClickListener: View.OnClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(ANIMATION_DURATION).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start()
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        // Without an animated-click listener, the base result is returned unchanged; with one, the
        // click is always reported as handled.
        val listener = onAnimationClickListener ?: return handled
        // 縮んだボタンが元に戻ってから処理する
        postDelayed({ listener.onClick(this) }, ANIMATION_DURATION)
        return true
    }
}

/**
 * ボタンが押されたときの処理を設定する (押したアニメーションが終わってから実行する)
 */
@BindingAdapter("onAnimationClick")
fun YLAnimationImageButton.setOnAnimationClick(listener: View.OnClickListener?) {
    onAnimationClickListener = listener
    // Clearing the listener also makes the button unclickable.
    isClickable = listener != null
}
