/*
 * Holds the display data for one EcConnect product cell and routes its user actions to the
 * Callback given at construction. A click opens either a Lite detail, from the url query parameter
 * of fullScreenDetailUrl, or a native detail, passing the product id in a Bundle with the cell's
 * item image view. A favorite toggle only forwards favoriteId.
 */
package li.yapp.sdk.model.data

import android.net.Uri
import android.os.Bundle
import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.view.custom.YLLottieSwitchView

/**
 * EcConnect一覧表示用データ
 * @param id 商品ID
 * @param title タイトル
 * @param subTitle サブタイトル
 * @param price 価格
 * @param imageUrl 画像URL
 * @param isFavorite お気に入りフラグ
 * @param favoriteId お気に入りID
 * @param startAnim 開始Lottie時点
 * @param endAnim 終了Lottie時点
 */
data class YLEcConnectCell(
    val id: String,
    val title: String,
    val subTitle: String,
    val price: String,
    val taxText: String,
    val imageUrl: String,
    var isFavorite: Boolean = false,
    val isNew: Boolean = false,
    val isSale: Boolean = false,
    val hasStock: Boolean = false,
    val favoriteId: String,
    val startAnim: String,
    val endAnim: String,
    val isEcConnectLite: Boolean,
    val fullScreenDetailUrl: String,
    val callback: Callback
) {
    var favoriteView: YLLottieSwitchView? = null

    interface Callback {
        /**
         * 商品詳細をフルスクリーンで開く
         */
        fun openEcConnectDetail(view: View, detailArgs: Bundle)

        /**
         * 商品詳細をフルスクリーンで開く
         */
        fun openEcConnectLiteDetail(url: String)

        /**
         * お気に入りボタンの状態反映
         */
        fun changeFavoriteStatus(favoriteId: String)
    }

    /**
     * Passes only favoriteId; this method never changes isFavorite, so any new state must come
     * from elsewhere.
     */
    fun changeFavoriteStatus() {
        callback.changeFavoriteStatus(favoriteId)
    }

    fun onClickItem(view: View) {
        if (isEcConnectLite) {
            val uri = Uri.parse(fullScreenDetailUrl)
            try {
                // Opaque URIs make getQueryParameter throw, which is caught; for example
                // "...?url=abc" opens "abc", and a missing url parameter opens nothing.
                uri.getQueryParameter("url")?.let {
                    callback.openEcConnectLiteDetail(it)
                }
            } catch (e: UnsupportedOperationException) {
                // 例外を投げずに何もしない
            }
        } else {
            val args = Bundle().apply {
                putString("bundle_key_item_id", id)
            }
            // Throws NullPointerException when neither the view nor any descendant has the id
            // item_image.
            val imageView = view.findViewById<View>(R.id.item_image)!!
            callback.openEcConnectDetail(imageView, args)
        }
    }
}
