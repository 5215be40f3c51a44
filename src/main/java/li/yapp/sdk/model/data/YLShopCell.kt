package li.yapp.sdk.model.data

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * Shop List Fragment で、各店舗を表示する ViewHolder が読み込まれる際、
 * そのViewHolderに表示/非表示に関する設定等が含まれ、各店舗用のレイアウトのセットアップに利用される。
 *
 * @property name 店名
 * @property summary 電話番号等店舗の概要
 * @property info 店舗の情報(OpenHour, 店舗休業日等)
 * @property prefecture 都道府県
 * @property address 住所
 * @property description 店舗の説明文
 * @property tags 店舗に関するタグ
 * @property showFavorite お気に入り機能が有効かを判別
 * @property isFavorite この店舗がユーザのお気に入りに含まれているかの判別
 * @property distanceString 現在地から店舗までの距離
 * @property designConfig レイアウトスタイルに関するデータ。
 * @property event お気に入り追加/削除/Tapに伴うイベントが記録される
 */
data class YLShopCell(
        val id: String = "",
        val name: String = "",
        val summary: String = "",
        val info: String = "",
        var prefecture: String = "",
        val address: String = "",
        val description: String = "",
        val tags: List<YLShopTag> = arrayListOf(),
        val showFavorite: Boolean = false,
        var isFavorite: Boolean = false,
        val latLng: LatLng? = null,
        val link: YLLink = YLLink(),
        val images: List<YLLink> = arrayListOf(),
        val designConfig: DesignConfig = DesignConfig(),
        val event: YLAnalyticsEvent = YLAnalyticsEvent()
) {
    /**
     * TAG is private and is not read anywhere in the class as shown.
     */
    companion object {
        private val TAG = YLShopCell::class.java.simpleName;
    }

    /**
     * Declared in the class body, not the constructor, so distance and distanceString are left out
     * of the generated equals, hashCode, copy and componentN. Two cells that differ only in
     * distance compare equal, and copy() resets both to null and "". They start unset and must be
     * filled in after construction.
     */
    var distance:Float? = null
    /**
     * Kept apart from distance, so nothing here keeps the two in step. An empty string means no
     * distance text has been assigned.
     */
    var distanceString: String = ""

    /**
     * @property name タグの文字列
     * @property color タグのカラー
     */
    data class YLShopTag(
            val name: String,
            val color: Int
    )

    /**
     * 店舗一覧のレイアウトに関して持つ設定値。
     *
     * @property listBackgroundColor リスト画面での背景色。
     * @property listNameColor リスト画面での、店舗名に関する色
     * @property listInfoColor リスト画面での、TEL, OpenHour等基本情報に関する色。
     * @property listDistanceColor リスト画面での、店舗までの距離に関する色。
     * @property listFavoriteColor リスト画面での、お気に入り登録ボタン(ハート)に関する色。
     * @property listBorderColor リスト画面での、罫線の色
     * @property detailBackgroundColor 詳細画面での背景色。
     * @property detailNameColor 詳細画面での、店舗名に関する色
     * @property detailAddressColor 詳細画面での、店舗住所に関する色。
     * @property detailDescriptionColor 詳細画面での、店舗の説明文に関する色
     * @property detailDistanceColor 詳細画面での、店舗までの距離に関する色
     * @property detailButtonColor 詳細画面での、電話、ルート案内ボタンの背景に関する色
     * @property detailButtonImageColor 詳細画面での、電話、ルート案内ボタンの画像に関する色(マスク)
     * @property detailButtonTextColor 詳細画面での、電話、ルート案内ボタンのテキストに関する色
     * @property detailSlideBarColor 詳細画面での、Image Slideのメインカラー.
     * @property contentBackgroundColor 各店舗の Content 要素での背景色。
     */
    data class DesignConfig(
            val contentBackgroundColor: Int = 0,
            val listBackgroundColor: Int = 0,
            val listNameColor: Int = 0,
            val listInfoColor: Int = 0,
            val listDistanceColor: Int = 0,
            val listFavoriteColor: Int = 0,
            val listBorderColor: Int = 0,
            val detailBackgroundColor: Int = 0,
            val detailNameColor: Int = 0,
            val detailAddressColor: Int = 0,
            val detailDescriptionColor: Int = 0,
            val detailDistanceColor: Int = 0,
            val detailButtonColor: Int = 0,
            val detailButtonImageColor: Int = 0,
            val detailButtonTextColor: Int = 0,
            val detailSlideBarColor: Int = 0
    )
}
