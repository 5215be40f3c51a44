package li.yapp.sdk.features.ecconnect.domain.entity.components

import com.google.gson.annotations.SerializedName

/**
 * A product as the product detail shows it: images, texts, its colour and size, the variations
 * in other colours and sizes, and related products.
 */
data class ProductDetailInfo(
    val id: String = "",
    val name: String = "",
    @SerializedName("brand_name") val brandName: String = "",
    val price: ProductInfo.Price = ProductInfo.Price(),
    @SerializedName("sale_price") val salePrice: ProductInfo.Price? = null,
    val status: ProductInfo.Status = ProductInfo.Status(),
    val stock: ProductInfo.Stock = ProductInfo.Stock(),
    val images: List<ProductInfo.Image> = emptyList(),
    // 注意書き
    val caution: String = "",
    // 商品説明
    val comment: String = "",
    val color: String = "",
    val size: String = "",
    @SerializedName("color_variations") val colorVariations: List<ProductInfo.Variation> = emptyList(),
    @SerializedName("size_variations") val sizeVariations: List<ProductInfo.Variation> = emptyList(),
    @SerializedName("related_products") val relatedProducts: List<ProductSummaryInfo> = emptyList(),
)
