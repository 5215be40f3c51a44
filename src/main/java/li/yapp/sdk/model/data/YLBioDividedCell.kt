/*
 * Carries a cell's layout, media, text and link data for the YLBioCell contract, plus a primary
 * column width fraction, and turns taps into a redirect through a callback the owner attaches
 * after construction.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLLink

data class YLBioDividedCell(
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
    override val link: YLLink
) : YLBioCell {

    /**
     * Not a constructor parameter, so equals, hashCode and copy ignore it, and a copied cell
     * starts with no callback.
     */
    var callback: YLBioDividedViewModelCallback? = null

    /**
     * A null or empty href, or no attached callback, makes the tap a no-op.
     */
    fun onClick() {
        if (!link._href.isNullOrEmpty()) {
            callback?.redirect(link)
        }
    }

    interface YLBioDividedViewModelCallback : YLBioCallback {
        fun redirect(link: YLLink)
    }

    companion object {
        private val TAG = YLBioDividedCell::class.java.simpleName
    }
}
