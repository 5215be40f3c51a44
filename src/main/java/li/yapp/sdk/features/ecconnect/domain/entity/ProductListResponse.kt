/*
 * Maps the product_list API response through Gson: a page of product summaries, its index range,
 * total count, display texts, cart and favorite identifiers, and a detail-web-view flag.
 */
package li.yapp.sdk.features.ecconnect.domain.entity

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo

// product_list APIのレスポンス
data class ProductListResponse(
    val products : List<ProductSummaryInfo>,
    val index : Index,
    val count : Long,
    @SerializedName("count_text") val countText: String,
    @SerializedName("tax_text") val taxText: String,
    @SerializedName("cart_url") val cartUrl: String,
    @SerializedName("favorite_id") val favoriteId: String,
    @SerializedName("is_detail_webview") val isDetailWebView: Boolean,
) {
    /**
     * Read from the nested index object with no SerializedName, so its JSON keys must be exactly
     * start and end.
     */
    data class Index (
        val start : Long,
        val end : Long,
    )
}
