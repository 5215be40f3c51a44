/*
 * Builds the row model for a shop list. convertCell copies the fields of a YLShopCell into a new
 * YLShopListCell. It also adds the section the row belongs to and a click callback. The source's
 * plain design colors become MutableLiveData holders that the UI can observe. A click on the row
 * goes through onShopCellClick to the callback, if one is set.
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

/**
 * Each default is a placeholder, and sectionIndex stays -1 until a real section is assigned.
 */
data class YLShopListCell (
    var id:String = "",
    var name:String = "",
    var summary:String = "",
    var info:String = "",
    var address:String = "",
    var prefecture:String = "",
    var tags:List<YLShopCell.YLShopTag> = ArrayList(),
    var showFavorite:Boolean = false,
    var isFavorite:Boolean = false,
    var latLng: LatLng? = null,
    var distanceString:String = "",
    var designConfig: DesignConfig = DesignConfig(),
    var sectionIndex:Int = -1,
    var sectionType: SectionType = SectionType.Nearest,
    var callback: Callback? = null,
) {

    enum class SectionType {
        Nearest,
        Favorite,
        Pref
    }

    /**
     * Each color starts as an empty MutableLiveData, so observers receive nothing until
     * convertDesignConfig sets a value.
     */
    data class DesignConfig(
        val listBackgroundColor: MutableLiveData<Int> = MutableLiveData(), //リスト背景色
        val listNameColor: MutableLiveData<Int> = MutableLiveData(), //リスト店舗名文字色
        val listInfoColor: MutableLiveData<Int> = MutableLiveData(), //リスト住所説明文色
        val listDistanceColor: MutableLiveData<Int> = MutableLiveData(), //リスト距離文色
        val listFavoriteColor: MutableLiveData<Int> = MutableLiveData(), //リストお気に入り文色
        val listBorderColor: MutableLiveData<Int> = MutableLiveData(), //リストボーダー色
    )


    companion object {
        private val TAG: String = YLShopListCell::class.java.simpleName

        /**
         * Setting each holder's value goes through MutableLiveData.setValue, which must run on the
         * main thread.
         */
        private fun convertDesignConfig(designConfig: YLShopCell.DesignConfig): DesignConfig{
            val config = DesignConfig()
            config.listBackgroundColor.value = (designConfig.listBackgroundColor)
            config.listNameColor.value = (designConfig.listNameColor)
            config.listInfoColor.value = (designConfig.listInfoColor)
            config.listDistanceColor.value = (designConfig.listDistanceColor)
            config.listFavoriteColor.value = (designConfig.listFavoriteColor)
            config.listBorderColor.value = (designConfig.listBorderColor)
            return config
        }

        fun convertCell(
            cell: YLShopCell,
            sectionIndex: Int,
            sectionType: SectionType,
            callback: Callback
        ): YLShopListCell {
            // The arguments are positional, so their order must match the order in which the
            // constructor declares its properties.
            return YLShopListCell(
                cell.id,
                cell.name,
                cell.summary,
                cell.info,
                cell.address,
                cell.prefecture,
                cell.tags,
                cell.showFavorite,
                cell.isFavorite,
                cell.latLng,
                cell.distanceString,
                convertDesignConfig(cell.designConfig),
                sectionIndex,
                sectionType,
                callback)
        }

    }
    fun onShopCellClick() {
        // If no callback is set, the click is silently ignored.
        callback?.onShopCellClick(this)
    }
    interface Callback {
        fun onShopCellClick(cell: YLShopListCell)
    }
}
