package li.yapp.sdk.features.photoframe.presentation.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView

/**
 * The photo frame screen's camera preview: a texture view that keeps the camera's aspect ratio
 * ([setAspectRatio]) inside the display size it is given ([setDisplaySize]), as wide as the display.
 */
class YLAutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TextureView(context, attrs, defStyle) {

    private var ratioWidth = 0
    private var ratioHeight = 0
    private val displaySize = Point()

    fun setDisplaySize(size: Point) {
        displaySize.set(size.x, size.y)
        requestLayout()
    }

    fun setAspectRatio(width: Int, height: Int) {
        require(width >= 0 && height >= 0) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = if (displaySize.x > 0) displaySize.x else MeasureSpec.getSize(widthMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, if (displaySize.x > 0) width else MeasureSpec.getSize(heightMeasureSpec))
        } else {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        }
    }
}
