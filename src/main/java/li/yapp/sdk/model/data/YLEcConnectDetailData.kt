package li.yapp.sdk.model.data

import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo

/**
 * EcConnectの詳細表示用のデータクラス
 * @param product 商品情報
 * @param variationList バリエーションリスト
 * @param favoriteId お気に入りID
 */
data class YLEcConnectDetailData(
    val product: ProductDetailInfo,
    val colorVariationList: List<YLEcConnectVariationCell>,
    val sizeVariationList: List<YLEcConnectVariationCell>,
    val variationList: List<ProductSummaryInfo>,
    val taxText: String,
    val cartUrl: String,
    val cartAddUrl: String,
    val favoriteId: String,
    val appearanceData: DetailAppearanceInfo
)
