/*
 * Draws an ImageSpan's drawable centred on the font's height rather than bottom-aligned, by
 * handing the superclass a shifted line top and bottom.
 */
package li.yapp.sdk.features.form2.presentation.view.etc

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var drawableRef: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawableRef?.get() ?: drawable.also {
            drawableRef = WeakReference(it)
        }
        if (b != null) {
            val fm = paint.fontMetricsInt
            // Example: bottom 100, font height 40 and image height 20 give transY 100 - (40 - 20)
            // / 2 = 90, so the image is drawn between 70 and 90.
            val transY = bottom - ((fm.bottom - fm.top) - b.bounds.height()) / 2

            super.draw(canvas, text, start, end, x, transY - b.bounds.height(), y, transY, paint)
        }
    }
}
