package li.yapp.sdk.view.binding

import android.view.View
import android.view.ViewGroup

/** Sets the margins of [view] (pixels: left, top, right, bottom), when its layout params carry margins. */
fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    view.layoutParams = params
}

/** The same as [setMargin] on this view. */
@JvmName("setMarginOf")
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) = setMargin(this, left, top, right, bottom)
