/*
 * Holds the data that a shop's detail view shows: text, tags, favourite state, location, links,
 * images, bottom buttons, analytics and colours. convertCell builds it from a YLShopCell, and the
 * private convertDesignConfig maps the cell's colours into the nested DesignConfig. The var fields
 * (favourite flag, distance text, analytics, map marker) can be changed after the object is built.
 */
package li.yapp.sdk.model.data

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.model.remote.json.YLShopJSON

data class YLShopDetailData(
    val id: String = "",
    val name: String = "",
    val summary:String = "",
    val description: String = "",
    val address: String = "",
    val tags: MutableList<YLShopCell.YLShopTag> = mutableListOf(),
    val showFavorite : Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    var distanceString: String = "",
    // 各種ボタンのアクション
    val link: YLLink = YLLink(),
    val cells: MutableList<YLShopJSON.Entry> = mutableListOf(),
    // 画像リスト
    val images:List<YLLink> = mutableListOf(),
    // 下部ボタン設定
    val buttons:List<YLBioJSON.Entry> = mutableListOf(),
    var analyticsScreen: YLAnalyticsScreen? = null,
    var analyticsEvent: YLAnalyticsEvent? = null,
    // design
    val designConfig: DesignConfig = DesignConfig(),
    // map
    var marker : Marker? = null
) {
    /**
     * All ten colours default to Color.TRANSPARENT, so any colour not supplied draws nothing
     * instead of falling back to a visible colour.
     */
    data class DesignConfig(
        val contentBackgroundColor:Int = Color.TRANSPARENT,
        val detailBackgroundColor:Int = Color.TRANSPARENT,
        val detailNameColor:Int = Color.TRANSPARENT,
        val detailAddressColor : Int = Color.TRANSPARENT,
        val detailDescriptionColor : Int = Color.TRANSPARENT,
        val detailDistanceColor : Int = Color.TRANSPARENT,
        val detailButtonColor:Int = Color.TRANSPARENT,
        val detailButtonImageColor:Int = Color.TRANSPARENT,
        val detailButtonTextColor:Int = Color.TRANSPARENT,
        val detailSlideBarColor:Int = Color.TRANSPARENT
    )

    companion object {
        /**
         * Copies each of the ten colour ints one to one by matching name, with no change to their
         * values.
         */
        private fun convertDesignConfig(designConfig: YLShopCell.DesignConfig):DesignConfig {
            return DesignConfig(
                contentBackgroundColor = designConfig.contentBackgroundColor,
                detailBackgroundColor = designConfig.detailBackgroundColor,
                detailNameColor = designConfig.detailNameColor,
                detailAddressColor = designConfig.detailAddressColor,
                detailDescriptionColor = designConfig.detailDescriptionColor,
                detailDistanceColor =  designConfig.detailDistanceColor,
                detailButtonColor = designConfig.detailButtonColor,
                detailButtonImageColor = designConfig.detailButtonImageColor,
                detailButtonTextColor = designConfig.detailButtonTextColor,
                detailSlideBarColor = designConfig.detailSlideBarColor
            )
        }

        fun convertCell(shopCell: YLShopCell) : YLShopDetailData {
            // Only the cell's fields are copied. cells, buttons and analyticsScreen keep their
            // defaults (empty lists and null), and marker stays null. The cell's event goes into
            // analyticsEvent. The tags and images lists are passed as the same objects rather than
            // copies, so a change to either list shows in both the cell and the detail data.
            val data = YLShopDetailData(
                id = shopCell.id,
                name = shopCell.name,
                summary = shopCell.summary,
                description = shopCell.description,
                address = shopCell.address,
                tags = shopCell.tags as MutableList<YLShopCell.YLShopTag>,
                showFavorite = shopCell.showFavorite,
                isFavorite = shopCell.isFavorite,
                latLng = shopCell.latLng,
                distanceString = shopCell.distanceString,
                link = shopCell.link,
                images = shopCell.images,
                analyticsEvent =  shopCell.event,
                designConfig = convertDesignConfig(shopCell.designConfig)
            )
            return data
        }
    }


}
