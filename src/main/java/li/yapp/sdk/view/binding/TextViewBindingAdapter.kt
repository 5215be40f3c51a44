/*
 * Data binding gives a TextView a ColorStateList built from up to three bound colours, and any
 * colour left null falls back on the normal one.
 */
package li.yapp.sdk.view.binding

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * 文字色を設定する
 *
 * 押している間の色と押せないときの色は、null なら通常の色と同じにする。
 */
@BindingAdapter(value = ["textColor", "pressedTextColor", "disabledTextColor"], requireAll = false)
fun TextView.setTextColor(color: Int?, pressedColor: Int?, disabledColor: Int?) {
    val normal = color ?: currentTextColor
    // The first matching row wins, so "not enabled" is checked before "pressed". The empty last
    // row matches every state.
    setTextColor(
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            intArrayOf(disabledColor ?: normal, pressedColor ?: normal, normal),
        )
    )
}
