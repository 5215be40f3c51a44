/*
 * Holds the display state of one shop detail card as LiveData fields and refreshes them from a
 * YLShopDetailData passed to setCell. Text, favorite and coordinates update on every call, while
 * colors are built into DesignConfig only once. Images, cells and screen analytics are stored only
 * for full detail data and then passed to CallBack.render, and clickRouteButton sends latLng
 * through the same callBack.
 */
package li.yapp.sdk.viewmodel.view

import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.data.YLShopCell
import li.yapp.sdk.model.data.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.remote.json.YLShopJSON

class YLShopDetailCardViewModel(private val applicationConfig: Map<String, String>) {
    companion object {
        private val tag : String = YLShopDetailCardViewModel::class.java.simpleName
    }

    var location : Location? = null

    /** 店舗名 */
    lateinit var shopName : MutableLiveData<String>
    /** 店舗概要 */
    lateinit var shopSummary : MutableLiveData<String>
    /** 店舗住所 */
    lateinit var shopAddress : MutableLiveData<String>
    /** 店舗説明 */
    lateinit var shopDescription : MutableLiveData<String>
    /** 店舗からの距離 */
    lateinit var shopDistance : MutableLiveData<String>
    /** リンクボタンの表示 */
    lateinit var buttonContainerVisibility : MutableLiveData<Int>
    /** 店舗の属性 */
    lateinit var tags : List<YLShopCell.YLShopTag>
    /** お気に入り */
    lateinit var showFavorite : MutableLiveData<Int>
    /** お気に入りの状態 */
    var isFavorite : Boolean = false
    /** 店舗画像リスト */
    lateinit var images : List<YLLink>
    /** 画像のvisibility */
    lateinit var imageListVisibility : MutableLiveData<Int>
    /** 店舗cell */
    lateinit var cells : List<YLShopJSON.Entry>
    /** detail のvisibility */
    lateinit var detailVisibility : MutableLiveData<Int>
    /** progress bar のvisibility */
    lateinit var progressVisibility : MutableLiveData<Int>
    /** 店舗ID */
    var shopId : String
    /** 店舗の座標 ( 緯度、経度 ) */
    var latLng : LatLng? = null
    /** 店舗のデザイン情報 */
    val designConfig : MutableLiveData<DesignConfig> = MutableLiveData()

    /**
     * While null, setCell and clickRouteButton still update state but notify nobody.
     */
    var callBack : CallBack? = null
    /** Analytics */
    var analyticsScreen : YLAnalyticsScreen? = null
    var analyticsEvent : YLAnalyticsEvent? = null

    /**
     * The visibility fields get their starting state through m: progress VISIBLE, and the button
     * container, favorite, image list and detail GONE. shopId starts empty, so a first setCell
     * with a non-empty id counts as a new shop.
     */
    init {
        this.shopName = MutableLiveData()
        this.shopSummary = MutableLiveData()
        this.shopAddress = MutableLiveData()
        this.shopDescription = MutableLiveData()
        this.shopDistance = MutableLiveData()
        this.buttonContainerVisibility = MutableLiveData()
        this.buttonContainerVisibility.m(View.GONE)
        this.tags = ArrayList()
        this.showFavorite = MutableLiveData()
        this.showFavorite.m(View.GONE)
        this.images = ArrayList()
        this.imageListVisibility = MutableLiveData()
        this.imageListVisibility.m(View.GONE)
        this.cells = ArrayList()
        this.detailVisibility = MutableLiveData()
        this.detailVisibility.m(View.GONE)
        this.progressVisibility = MutableLiveData()
        this.progressVisibility.m(View.VISIBLE)
        this.shopId = ""
    }

    /**
     * Does nothing when latLng is null or no callBack is set.
     */
    fun clickRouteButton() {
        latLng?.let { _latLng ->
            callBack?.clickRouteButton(_latLng)
        }
    }

    /**
     * isDetailData defaults to false, so list-level data keeps any images, cells and
     * analyticsScreen from an earlier detail call.
     */
    fun setCell(data: YLShopDetailData, isDetailData: Boolean = false) {
        // Distance is refreshed only when the shop changes, since shopId still holds the previous
        // id here; e.g. "350m" gives "(350m)", an empty string gives "", and a repeat call keeps
        // the old text.
        if (shopId != data.id) {
            shopDistance.m(if (data.distanceString.isNotEmpty()) "(${data.distanceString})" else "")
        }

        // Colors are taken only while designConfig.value is null, so later data cannot change
        // them; contentBackgroundColor uses the same-named source field, and every other color
        // uses its detail-prefixed one.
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

        // Assigned only after the distance check, which must compare against the old id.
        shopId = data.id
        shopName.m(data.name)
        shopSummary.m(data.summary)
        shopAddress.m(data.address)
        shopDescription.m(data.description)
        showFavorite.m(if (data.showFavorite) View.VISIBLE else View.GONE)
        isFavorite = data.isFavorite
        tags = data.tags
        latLng = data.latLng

        // A null event keeps the previous one rather than clearing it.
        data.analyticsEvent?.let {
            this.analyticsEvent = it
        }

        // render gets the freshly stored images and cells, so it runs only for detail data with a
        // callBack set.
        if (isDetailData) {
            images = data.images
            cells = data.cells
            analyticsScreen = data.analyticsScreen

            callBack?.render(images, cells)
        }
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

    /**
     * render draws the detail images and cells, and clickRouteButton receives the shop
     * coordinates.
     */
    interface CallBack {
        fun render(images: List<YLLink>, cells: List<YLShopJSON.Entry>)
        fun clickRouteButton(latLng: LatLng)
    }
}
