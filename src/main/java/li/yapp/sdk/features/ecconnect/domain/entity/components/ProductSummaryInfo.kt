package li.yapp.sdk.features.ecconnect.domain.entity.components

import com.google.gson.annotations.SerializedName

/**
 * A product as the product list shows it.
 */
data class ProductSummaryInfo(
    val id: String = "",
    val name: String = "",
    @SerializedName("brand_name") val brandName: String = "",
    val price: ProductInfo.Price = ProductInfo.Price(),
    @SerializedName("sale_price") val salePrice: ProductInfo.Price? = null,
    val thumbnail: String = "",
    val status: ProductInfo.Status = ProductInfo.Status(),
    val stock: ProductInfo.Stock = ProductInfo.Stock(),
    @SerializedName("webview_url") val webViewUrl: String = "",
)
