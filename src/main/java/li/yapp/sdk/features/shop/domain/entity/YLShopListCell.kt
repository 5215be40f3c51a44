/*
 * Holds the data for one row of the shop list. convertCell builds it from a YLShopCell, the index
 * and type of its section, and a click listener. The design colors are wrapped in MutableLiveData
 * so they can be observed. A tap on the row calls onShopCellClick, which passes this cell to the
 * callback.
 */
package li.yapp.sdk.features.shop.domain.entity

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng

data class YLShopListCell (
    var id: String = "",
    var name: String = "",
    var summary: String = "",
    var info: String = "",
    var address: String = "",
    var prefecture: String = "",
    var tags: List<YLShopCell.YLShopTag> = arrayListOf(),
    var showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    var latLng: LatLng? = null,
    var distanceString: String = "",
    var designConfig: DesignConfig = DesignConfig(),
    var sectionIndex: Int = -1,
    var sectionType: SectionType = SectionType.Nearest,
    var callback: Callback? = null
) {
    /**
     * The listener gets the whole cell, so it can tell which shop row was tapped.
     */
    interface Callback {
        fun onShopCellClick(cell: YLShopListCell)
    }

    /**
     * Each field starts as an empty MutableLiveData whose value stays null until convertCell sets
     * it.
     */
    data class DesignConfig(
        val listBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val listNameColor: MutableLiveData<Int> = MutableLiveData(),
        val listInfoColor: MutableLiveData<Int> = MutableLiveData(),
        val listDistanceColor: MutableLiveData<Int> = MutableLiveData(),
        val listFavoriteColor: MutableLiveData<Int> = MutableLiveData(),
        val listBorderColor: MutableLiveData<Int> = MutableLiveData()
    )

    /**
     * Does nothing when no callback has been set.
     */
    fun onShopCellClick() {
        callback?.onShopCellClick(this)
    }

    companion object {
        /**
         * Copies each display field from cell and adds the section data and callback that
         * YLShopCell does not carry.
         */
        fun convertCell(cell: YLShopCell, sectionIndex: Int, sectionType: SectionType, callback: Callback): YLShopListCell {
            return YLShopListCell(
                id = cell.id,
                name = cell.name,
                summary = cell.summary,
                info =  cell.info,
                address = cell.address,
                prefecture = cell.prefecture,
                tags = cell.tags,
                showFavorite = cell.showFavorite,
                isFavorite = cell.isFavorite,
                latLng = cell.latLng,
                distanceString = cell.distanceString,
                designConfig = DesignConfig().also {
                    // These assignments use LiveData's setValue, which must run on the main
                    // thread, so convertCell has to be called there.
                    it.listBackgroundColor.value = cell.designConfig.listBackgroundColor
                    it.listNameColor.value = cell.designConfig.listNameColor
                    it.listInfoColor.value = cell.designConfig.listInfoColor
                    it.listDistanceColor.value = cell.designConfig.listDistanceColor
                    it.listFavoriteColor.value = cell.designConfig.listFavoriteColor
                    it.listBorderColor.value = cell.designConfig.listBorderColor
                },
                sectionIndex = sectionIndex,
                sectionType = sectionType,
                callback = callback
            )
        }
    }

    /**
     * The kind of section a row belongs to; convertCell sets it from its sectionType argument.
     */
    enum class SectionType {
        Nearest,
        Favorite,
        Pref
    }

}
