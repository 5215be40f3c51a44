/*
 * Binding adapter that passes the layout's onEditorAction attribute to the EditText's
 * editor-action listener; null clears it.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter

/** キーボードの決定ボタンなどの操作を受け取るリスナーを設定する */
@BindingAdapter("onEditorAction")
fun EditText.setEditorActionListener(listener: TextView.OnEditorActionListener?) {
    setOnEditorActionListener(listener)
}
