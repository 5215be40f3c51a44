package li.yapp.sdk.features.ecconnect.domain.entity

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo

// product APIのレスポンス
data class ProductResponse(
    val product: ProductDetailInfo,
    @SerializedName("cart_add_url") val cartAddUrl : String,
    @SerializedName("cart_url") val cartUrl: String,
    @SerializedName("tax_text") val taxText: String,
    @SerializedName("favorite_id") val favoriteId: String,
)
