package li.yapp.sdk.features.catalog.presentation.view

import android.content.Context
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.model.gson.YLLink

/**
 * What a product detail page reports to its host: button taps (mail, telephone, web), the page
 * that came into focus, the items it loaded and taps on an item.
 */
interface YLProductDetailItemDelegate {
    fun openMail(link: YLLink, label: String)
    fun openTel(context: Context, link: YLLink, label: String)
    fun openWeb(link: YLLink, label: String)
    fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int)
    fun productDetailItemDidLoad(title: String, urString: String, entries: List<CatalogDetailJSON.Entry>)
    fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry)
}
