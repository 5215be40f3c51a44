/*
 * Draws one filled rounded rectangle that marks the selected menu item. Setting selectorX,
 * selectorWidth, loopMode or color redraws the view at once. Changes to radius or margin show up
 * on the next redraw. In loop mode, any part of the rectangle that runs past the right edge is
 * drawn a second time, shifted left by the view width, so it wraps around to the left side.
 */
package li.yapp.sdk.features.scrollmenu.presentation.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates

/**
 * メニューの選択を示す部品
 */
class YLTabMenuSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Pixel width of the selector, measured from selectorX before margins are applied.
     */
    var selectorWidth by Delegates.observable(-1) { _, _, _ ->
        invalidate()
    }

    var selectorX by Delegates.observable(-1) { _, _, _ ->
        invalidate()
    }
    var loopMode by Delegates.observable(false) { _, _, _ ->
        invalidate()
    }
    /**
     * Stores the color in paint as well, so onDraw always uses the latest value.
     */
    var color by Delegates.observable(0) { _, _, newValue ->
        paint.color = newValue
        invalidate()
    }
    var radius = 0
    /**
     * Insets in left, top, right, bottom order; onDraw reads them by index 0 to 3.
     */
    var margin = intArrayOf(0, 0, 0, 0)
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        // Translucent black until the color property is set.
        setARGB(176, 0, 0, 0)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        // For example, with selectorX 100, width 80, margins 4,2,4,2 and height 40, the rectangle
        // is 104,2 to 176,38.
        val rect = RectF(
            selectorX.toFloat() + margin[0],
            margin[1].toFloat(),
            selectorX.toFloat() + selectorWidth - margin[2],
            (height - margin[3]).toFloat()
        )
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        val w = width
        // With a width of 360 and rect.right at 400, the copy spans rect.left-360 to 40, so the 40
        // pixels of overflow reappear at the left edge.
        if (loopMode && rect.right > w) {
            canvas.drawRoundRect(
                RectF(
                    rect.left - w,
                    rect.top,
                    rect.right - w,
                    rect.bottom
                ), radius.toFloat(), radius.toFloat(), paint
            )
        }
    }

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        margin = intArrayOf(left, top, right, bottom)
    }
}
