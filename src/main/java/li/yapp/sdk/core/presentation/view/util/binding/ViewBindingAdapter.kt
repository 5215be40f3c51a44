/*
 * Binding adapters that map layout attributes to View listeners and to margins that follow the
 * layout direction.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/** キー操作を受け取るリスナーを設定する */
@BindingAdapter("onKey")
fun View.setKeyListener(listener: View.OnKeyListener?) {
    setOnKeyListener(listener)
}

/** タッチ操作を受け取るリスナーを設定する */
@BindingAdapter("onTouch")
fun View.setTouchListener(listener: View.OnTouchListener?) {
    setOnTouchListener(listener)
}

/** フォーカスの変化を受け取るリスナーを設定する */
@BindingAdapter("onFocusChange")
fun View.setFocusChanedListener(listener: View.OnFocusChangeListener?) {
    onFocusChangeListener = listener
}

/**
 * 外側の余白 (px) を設定する (start/end はレイアウト方向に従う)
 *
 * null を渡した辺は今の値のままにする。
 */
@BindingAdapter(
    value = ["marginStartRelative", "marginTopRelative", "marginEndRelative", "marginBottomRelative"],
    requireAll = false,
)
fun View.setMarginRelative(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    // A view whose layout params carry no margins is left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // With requireAll = false, unbound attributes arrive as null, so a layout that sets only
    // marginTopRelative keeps its start, end and bottom margins.
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    // Assigning layoutParams back makes the view lay out again, so the new margins take effect.
    layoutParams = params
}
