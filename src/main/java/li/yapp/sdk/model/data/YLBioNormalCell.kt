/*
 * Carries a cell's layout, media, text and link data for the YLBioCell contract, plus background
 * image settings and body visibility, and routes taps to a redirect callback set after
 * construction.
 */
package li.yapp.sdk.model.data

import android.view.View
import li.yapp.sdk.model.gson.YLLink

data class YLBioNormalCell(
    override var widthFraction: Float,
    override val cellAppearance: YLBioCell.CellAppearance,
    override val border: YLBioCell.Border,

    val backgroundImageUrl: String,
    val repeatBackgroundImage: Boolean,
    val backgroundImageHeightFitContent: Boolean,
    override val imageUrl: String,
    override val imageCornerRadius: Float,
    override val videoUrl: String,
    override val videoType: String,
    override val title: YLBioCell.Text,
    override val body: YLBioCell.Text,
    override val accessory: YLBioCell.Accessory,
    override val link: YLLink,
    val bodyContainerVisibility: Int = View.VISIBLE
) : YLBioCell {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copies start
     * without a callback.
     */
    var callback: YLBioNormalViewModelCallback? = null

    /**
     * Redirects only when href is non-empty and a callback is attached; otherwise the tap does
     * nothing.
     */
    fun onClick() {
        if (!link._href.isNullOrEmpty()) {
            callback?.redirect(link)
        }
    }

    interface YLBioNormalViewModelCallback : YLBioCallback {
        fun redirect(link: YLLink)
    }

    companion object {
        private val TAG = YLBioNormalCell::class.java.simpleName
    }
}
