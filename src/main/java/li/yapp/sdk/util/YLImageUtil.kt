package li.yapp.sdk.util

import android.content.Context
import android.widget.ImageView

/**
 * The older image helpers; the work is done by [li.yapp.sdk.core.util.YLImageUtil].
 */
object YLImageUtil {

    class Size(@JvmField val width: Int, @JvmField val height: Int)

    @JvmStatic
    fun parseImageUrlToSize(context: Context, url: String): Size? =
        li.yapp.sdk.core.util.YLImageUtil.parseImageUrlToSize(context, url)?.let { Size(it.width, it.height) }

    @JvmStatic
    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        li.yapp.sdk.core.util.YLImageUtil.setImageAlpha(imageView, alpha)
    }
}
