/*
 * Describes one search result cell with its image, title, optional link and styling; onClick
 * passes those three values to a callback that the owner must assign first, or the click is
 * silently dropped.
 */
package li.yapp.sdk.model.data

import androidx.annotation.ColorInt
import li.yapp.sdk.model.gson.YLLink

class YLPrSearchCell(
        val imageUrl: String,
        val title: String,
        val link: YLLink?,
        val designConfig: DesignConfig) {

    @SuppressWarnings("unused")
    companion object {
        private val TAG = YLPrSearchCell::class.java.simpleName
    }

    /**
     * Sizes and colors default to zero when not given; the color fields hold packed ARGB ints.
     */
    data class DesignConfig(
            val height: Int = 0,
            val imageCornerRadius: Float = 0f,
            @ColorInt
            val backgroundColor: Int = 0,
            @ColorInt
            val titleColor: Int = 0,
            @ColorInt
            val labelColor: Int = 0,
            @ColorInt
            val borderColor: Int = 0
    )

    interface Callback {
        fun redirect( imageUrl: String, title: String, link: YLLink?)
    }

    var callback: Callback? = null

    fun onClick(){
        callback?.redirect(imageUrl, title, link)
    }
}
