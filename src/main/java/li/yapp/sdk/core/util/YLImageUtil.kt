package li.yapp.sdk.core.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * Image helpers: the size an image URL declares, and image alpha.
 */
object YLImageUtil {

    data class Size(val width: Int, val height: Int) {
        /** A size with no area (a zero or negative side), which no image can be drawn at. */
        val isEmpty: Boolean
            get() = width <= 0 || height <= 0
    }

    private val SIZE_IN_PATH = Regex("""(\d+)x(\d+)""")

    /**
     * The size that an image URL declares, from its "width"/"height" query parameters or from a
     * "<width>x<height>" part of its last path segment; null when it declares none.
     */
    @JvmStatic
    fun parseImageUrlToSize(context: Context, url: String): Size? {
        val uri = Uri.parse(url)
        val width = uri.getQueryParameter("width")?.toIntOrNull()
        val height = uri.getQueryParameter("height")?.toIntOrNull()
        if (width != null && height != null) return Size(width, height)
        val match = SIZE_IN_PATH.findAll(uri.lastPathSegment ?: return null).lastOrNull() ?: return null
        return Size(match.groupValues[1].toInt(), match.groupValues[2].toInt())
    }

    @JvmStatic
    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        imageView.imageAlpha = alpha
    }
}
