package li.yapp.sdk.view.binding

import android.view.View
import li.yapp.sdk.core.presentation.extension.setMargin as setViewMargin

/** Sets the margins of [view] (pixels: left, top, right, bottom), when its layout params carry margins. */
fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setViewMargin(left, top, right, bottom)

/** The same as [setMargin] on this view. */
@JvmName("setMarginOf")
fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) = setViewMargin(left, top, right, bottom)
