package li.yapp.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 高さの上限 (px) を決められる LinearLayout
 */
class YLLinearLayoutWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxHeight = 0

    /** 高さの上限 (px)。0 以下なら上限なし */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), MeasureSpec.getMode(heightMeasureSpec))
            }
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
