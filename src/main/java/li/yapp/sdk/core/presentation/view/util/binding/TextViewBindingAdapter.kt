/*
 * Binding adapter for compatLineHeight that sets a TextView's line height from a pixel value.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

/** 行の高さ (px) を設定する */
@BindingAdapter("compatLineHeight")
fun TextView.setCompatLineHeight(lineHeight: Float) {
    // TextViewCompat takes whole pixels, so the float is rounded to the nearest one; for example
    // 20.5f becomes 21.
    TextViewCompat.setLineHeight(this, lineHeight.roundToInt())
}
