package li.yapp.sdk.support

import kotlin.reflect.full.primaryConstructor
import android.view.View
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLContent

/**
 * YLPreviewMore
 *
 * プレビュー画面(YLMoreFragment)での「その他」設定用のファクトリクラスです。
 *
 * @property settingItems メニューを設定する
 * @property onItemClick 「その他」をクリックした際に呼ばれる
 */
open class YLPreviewMore {

    companion object {
        /**
         * Holds either the loaded subclass or a plain YLPreviewMore, so once set, every later
         * access skips reflection.
         */
        private var instance: YLPreviewMore? = null

        val yLPreviewMore: YLPreviewMore
            get() = loadInstance()

        private fun loadInstance(): YLPreviewMore {
            // Any failure falls back to the base class, whose hooks do nothing; the fallback is
            // cached too, so a failed lookup is never retried.
            return instance ?: runCatching {
                val clazz = Class.forName("li.yapp.preview.util.YLPreviewMoreUtil")
                (clazz.kotlin.primaryConstructor?.call() as? YLPreviewMore) ?: YLPreviewMore()
            }.getOrElse {
                YLPreviewMore()
            }.also { instance = it }
        }

        /**
         * ルートアイテムを作成する
         *
         * タイトル、アイコン、クラスを基にルートアイテムを作成します。
         *
         * @param title 設定項目のタイトル
         * @param iconUrl 設定項目のアイコン画像URL
         * @param filterType 設定項目のアイコン画像のフィルタ設定
         * @param clss 設定項目クリック時の遷移先画面クラス
         * @param entry 設定項目にひも付くEntry
         * @return ルートアイテム
         */
        public fun createRootItem(title: String,
                                  iconUrl: String? = null,
                                  filterType: YLContent.Filter = YLContent.Filter.COLOR,
                                  clss: Class<*>? = null,
                                  entry: YLCommonEntry? = null): YLRouteitem {
            // Builds a menu entry for the preview "More" screen from the given values.
            val item = YLRouteitem()
            item.title = title
            // A resource icon is never set here, so visibility depends only on iconUrl.
            item.icon = 0
            item.iconUrl = iconUrl
            item.filterType = filterType
            item.clss = clss
            item.entry = entry
            // A null or empty iconUrl hides the icon (GONE); any other URL shows it, for example
            // "a.png" gives VISIBLE.
            item.iconVisibility = if(item.icon != 0 || !item.iconUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            return item
        }

        /**
         * 「その他」をクリックした際に呼ばれる
         *
         * @param application アプリケーション
         * @param title タイトル
         */
        fun onItemClick(application: BaseApplication, title: String?) {
            // Delegates to the loaded instance, which the first use resolves by reflection.
            yLPreviewMore.onItemClick(application, title)
        }

        /**
         * メニューを設定する
         *
         * @param application アプリケーション
         * @param rootItems もう一層の設定項目を作成開始するルートアイテム
         */
        fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {
            // rootItems is handed over as is, so an override can change the caller's list in
            // place.
            yLPreviewMore.settingItems(application, rootItems)
        }
    }

    /** メニューを設定する
     * @param application アプリケーション
     * @param rootItems もう一層の設定項目を作成開始するルートアイテム
     */
    open fun settingItems(application: BaseApplication, rootItems: ArrayList<YLRouteitem>) {}

    /** 「その他」をクリックした際に呼ばれる
     * @param application アプリケーション
     * @param title タイトル
     */
    open fun onItemClick(application: BaseApplication, title: String?) {}
}
