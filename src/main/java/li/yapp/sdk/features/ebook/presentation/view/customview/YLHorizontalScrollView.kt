package li.yapp.sdk.features.ebook.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.roundToInt

/**
 * A horizontal strip that, once paging is enabled, snaps to whole pages of the given width when
 * the finger lifts and tells its delegate the page that came into view.
 */
class YLHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private var delegate: YLHorizontalScrollViewDelegate? = null
    private var pageWidth = 0f
    private var currentPage = 0

    fun setDelegate(delegate: YLHorizontalScrollViewDelegate?) {
        this.delegate = delegate
    }

    /** Pages of [width] pixels; 0 turns paging off. The strip starts again at the first page. */
    fun enablePaging(width: Float) {
        pageWidth = width
        currentPage = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (pageWidth > 0f && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            val pageCount = ((getChildAt(0)?.width ?: 0) / pageWidth).toInt().coerceAtLeast(1)
            val page = (scrollX / pageWidth).roundToInt().coerceIn(0, pageCount - 1)
            smoothScrollTo((page * pageWidth).roundToInt(), 0)
            if (page != currentPage) {
                currentPage = page
                delegate?.onHorizontalScrollPageChanged(page)
            }
            return true
        }
        return handled
    }
}
