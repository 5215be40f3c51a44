package li.yapp.sdk.features.shop.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.model.remote.json.YLShopJSON

/**
 * Reads a shop feed (the shops of a shop tab) from the address the tab gives.
 */
class ShopRemoteDataSource(private val service: YLService) {

    suspend fun fetchShopList(url: String): Result<YLShopJSON> =
        runCatching { service.requestShop(url).successBodyOrThrow() }
}
