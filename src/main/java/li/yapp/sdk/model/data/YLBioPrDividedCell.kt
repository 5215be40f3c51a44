/*
 * Holds the layout, media, text and link data of one divided PR cell, with a publish label that
 * starts aligned to the start, centered vertically and hidden. A click goes to a callback that is
 * assigned after construction. If no callback is set, clicks do nothing.
 */
package li.yapp.sdk.model.data

import android.view.Gravity
import android.view.View
import li.yapp.sdk.model.gson.YLLink

data class YLBioPrDividedCell(
    override var widthFraction: Float,
    override val cellAppearance: YLBioCell.CellAppearance,
    override val border: YLBioCell.Border,
    val primaryColumnWidthFraction: Float,
    override val imageUrl: String,
    override val imageCornerRadius: Float,
    override val videoUrl: String,
    override val videoType: String,
    override val title: YLBioCell.Text,
    override val body: YLBioCell.Text,
    override val accessory: YLBioCell.Accessory,
    override val link: YLLink,
    val publish: String = "",
    val publishGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
    val publishVisibility: Int = View.GONE
) : YLBioCell {
    companion object {
        private val TAG = YLBioPrDividedCell::class.java.simpleName
    }

    var callback: YLBioDividedViewModelCallback? = null

    fun onClick() {
        // Links with a null or empty href are dropped, so the callback only gets links that have a
        // target.
        if (!link._href.isNullOrEmpty()) {
            callback?.run {
                redirect(link)
            }
        }
    }

    interface YLBioDividedViewModelCallback : YLBioCallback {
        fun redirect(link: YLLink)
    }
}
