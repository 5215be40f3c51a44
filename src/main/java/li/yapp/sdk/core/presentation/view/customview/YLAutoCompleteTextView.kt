/*
 * Watches keys before the input method sees them, and on release of the back key while focused,
 * drops focus; the event is still passed on to the base class rather than consumed.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * 検索欄などに使う入力補完付きの入力欄
 *
 * キーボードを戻るキーで閉じたときに入力欄からフォーカスを外し、入力を終えたことにする。
 */
class YLAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle,
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Checking ACTION_UP clears focus once per press instead of on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
