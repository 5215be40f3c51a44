/*
 * Holds the display state of one shop list card as LiveData fields, refreshed from a
 * YLShopDetailData on each setCell call. It repeats the shared part of the detail card's setCell:
 * distance changes only with the shop id, and the DesignConfig colors are built only while none is
 * present. It has no callback, images step or visibility toggles other than favorite, and
 * cardElevation is given 0f at start.
 */
package li.yapp.sdk.viewmodel.view

import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

class YLShopListCardViewModel(private val applicationConfig: Map<String, String>) {
    companion object {
        private val tag : String = YLShopListCardViewModel::class.java.simpleName
    }

    var location : Location? = null

    /** 店舗名 */
    lateinit var shopName : MutableLiveData<String>
    /** 店舗概要 */
    private lateinit var shopSummary : MutableLiveData<String>
    /** 店舗住所 */
    lateinit var shopAddress : MutableLiveData<String>
    /** 店舗説明 */
    lateinit var shopDescription : MutableLiveData<String>
    /** 店舗からの距離 */
    lateinit var shopDistance : MutableLiveData<String>
    /** 店舗の属性 */
    lateinit var tags : List<YLShopCell.YLShopTag>
    /** お気に入り */
    lateinit var showFavorite : MutableLiveData<Int>
    /** お気に入りの状態 */
    var isFavorite : Boolean = false
    /** 店舗画像リスト */
    lateinit var images : List<YLLink>

    /** 各アイテムの elevation */
    lateinit var cardElevation : MutableLiveData<Float>

    /** 店舗ID */
    var shopId : String
    /** 店舗のデザイン情報 */
    val designConfig : MutableLiveData<DesignConfig> = MutableLiveData()
    /** Analytics */
    var analyticsEvent : YLAnalyticsEvent? = null

    /**
     * shopId starts empty, so a first setCell with a non-empty id is treated as a new shop and
     * sets the distance.
     */
    init {
        this.shopName = MutableLiveData()
        this.shopSummary = MutableLiveData()
        this.shopAddress = MutableLiveData()
        this.shopDescription = MutableLiveData()
        this.shopDistance = MutableLiveData()
        this.tags = ArrayList()
        this.showFavorite = MutableLiveData()
        this.showFavorite.m(View.GONE)
        this.images = ArrayList()
        this.cardElevation = MutableLiveData()
        this.cardElevation.m(0f)
        this.shopId = ""
    }

    fun setCell(data: YLShopDetailData) {
        // Distance changes only when data.id differs from the stored shopId; e.g. "1.2km" gives
        // "(1.2km)", an empty string gives "", and a repeat call for the same shop keeps the old
        // text.
        if (shopId != data.id) {
            shopDistance.m(if (data.distanceString.isNotEmpty()) "(${data.distanceString})" else "")
        }

        // Runs only while designConfig.value is null. contentBackgroundColor maps to its
        // same-named source field and every other color to the detail-prefixed one, and once a
        // config is present later data does not change the colors.
        data.designConfig.let { r ->
            if (designConfig.value == null) {
                val d = DesignConfig()
                d.contentBackgroundColor.m(r.contentBackgroundColor)
                d.backgroundColor.m(r.detailBackgroundColor)
                d.shopNameColor.m(r.detailNameColor)
                d.shopAddressColor.m(r.detailAddressColor)
                d.shopDescriptionColor.m(r.detailDescriptionColor)
                d.shopDistanceColor.m(r.detailDistanceColor)
                d.buttonColor.m(r.detailButtonColor)
                d.buttonImageColor.m(r.detailButtonImageColor)
                d.buttonTextColor.m(r.detailButtonTextColor)
                d.slideBarColor.m(r.detailSlideBarColor)
                designConfig.m(d)
            }
        }

        // Updated after the distance check so that the check compares against the previous shop.
        shopId = data.id
        shopName.m(data.name)
        shopSummary.m(data.summary)
        shopAddress.m(data.address)
        shopDescription.m(data.description)
        showFavorite.m(if (data.showFavorite) View.VISIBLE else View.GONE)
        isFavorite = data.isFavorite
        tags = data.tags
        data.latLng

        // Unlike the detail card, this is overwritten on every call, so data without an event
        // clears the previous one.
        analyticsEvent = data.analyticsEvent
    }

    class DesignConfig {
        val contentBackgroundColor = MutableLiveData<Int>()
        val backgroundColor = MutableLiveData<Int>()
        val shopNameColor = MutableLiveData<Int>()
        val shopAddressColor = MutableLiveData<Int>()
        val shopDescriptionColor = MutableLiveData<Int>()
        val shopDistanceColor = MutableLiveData<Int>()
        val buttonColor = MutableLiveData<Int>()
        val buttonImageColor = MutableLiveData<Int>()
        val buttonTextColor = MutableLiveData<Int>()
        val slideBarColor = MutableLiveData<Int>()
    }
}
