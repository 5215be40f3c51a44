/*
 * A ScrollView that passes each scroll change, with its new and old offsets, to one listener.
 * Calling setListener again replaces that listener, and passing null detaches it.
 */
package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * スクロールされたことをリスナーに知らせる ScrollView
 */
class YLScrollViewWithListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var listener: OnScrollChangeListener? = null

    fun setListener(listener: OnScrollChangeListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Super runs first, so the ScrollView's own handling is done before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(l, t, oldl, oldt)
    }
}
