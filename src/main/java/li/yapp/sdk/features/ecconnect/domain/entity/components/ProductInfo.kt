package li.yapp.sdk.features.ecconnect.domain.entity.components

import com.google.gson.annotations.SerializedName

/**
 * Parts shared by the product list and product detail responses.
 */
class ProductInfo {
    // 価格: text is the price as the shop formats it
    data class Price(
        val text: String = "",
        val value: Long = 0,
    )

    data class Status(
        @SerializedName("is_new") val isNew: Boolean = false,
        @SerializedName("is_sale") val isSale: Boolean = false,
    )

    data class Stock(
        val quantity: Long = 0,
    )

    // 商品画像: shown in ascending priority
    data class Image(
        val url: String = "",
        val priority: Int = 0,
    )

    // カラー・サイズ違いの商品: id is the product id of the variation
    data class Variation(
        val id: String = "",
        val name: String = "",
        val thumbnail: String? = null,
        val stock: Stock = Stock(),
    )
}
