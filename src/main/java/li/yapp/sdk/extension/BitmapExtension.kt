/*
 * Joins the receiver and another bitmap into a new bitmap, putting the other one on the given side
 * and centering the smaller one along the shared edge.
 */
package li.yapp.sdk.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.max

fun Bitmap.combine(otherBitmap: Bitmap, side: CombineSide): Bitmap {
    // Side joins add the widths and take the larger height, and stacked joins do the reverse, e.g.
    // 100x40 plus 60x80 on Left gives 160x80.
    val width = when(side) {
        CombineSide.Left, CombineSide.Right -> this.width + otherBitmap.width
        CombineSide.Top, CombineSide.Bottom -> max(this.width, otherBitmap.width)
    }
    val height = when(side) {
        CombineSide.Left, CombineSide.Right-> max(this.height, otherBitmap.height)
        CombineSide.Top, CombineSide.Bottom -> this.height + otherBitmap.height
    }

    val bitmap = Bitmap.createBitmap(width, height, this.config!!)

    val canvas = Canvas(bitmap)
    when(side) {
        CombineSide.Left -> {
            // Here the 60x80 other bitmap sits at x 0, y 0, and the 100x40 receiver at x 60, y
            // (80-40)/2 = 20.
            canvas.drawBitmap(this, otherBitmap.width.toFloat(), (height - this.height)/2f, null)
            canvas.drawBitmap(otherBitmap, 0f, (height - otherBitmap.height)/2f, null)
        }
        CombineSide.Right -> {
            canvas.drawBitmap(this, 0f, (height - this.height)/2f, null)
            canvas.drawBitmap(otherBitmap, this.width.toFloat(),(height - otherBitmap.height)/2f, null)
        }
        CombineSide.Top -> {
            canvas.drawBitmap(this, (width - this.width)/2f, otherBitmap.height.toFloat(), null)
            canvas.drawBitmap(otherBitmap, (width - otherBitmap.width)/2f, 0f, null)
        }
        CombineSide.Bottom -> {
            canvas.drawBitmap(this, (width - this.width)/2f, 0f, null)
            canvas.drawBitmap(otherBitmap, (width - otherBitmap.width)/2f, this.height.toFloat(), null)
        }
    }
    return bitmap
}
