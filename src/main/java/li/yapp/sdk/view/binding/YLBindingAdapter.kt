/*
 * Lets a layout give any view a focus-change listener through data binding.
 */
package li.yapp.sdk.view.binding

import android.view.View
import androidx.databinding.BindingAdapter

/** フォーカスの変化を受け取るリスナーを設定する */
@BindingAdapter("onFocusChangeListener")
fun View.bindingOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
    onFocusChangeListener = listener
}
