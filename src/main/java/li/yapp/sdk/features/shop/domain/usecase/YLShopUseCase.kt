/*
 * Turns repository responses into shop entities and offers two helpers: picking an API link and
 * parsing a coordinate string. Both reload methods call the repository with an empty parameter
 * map. They then serialize the first element of each cached payload back to a JSON string and
 * parse it together with the favourite list. The Result and Cacheable wrappers are kept as they
 * are, so only the payload inside changes.
 */
package li.yapp.sdk.features.shop.domain.usecase

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.serialization.json.Json
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.shop.data.YLShopRepository
import li.yapp.sdk.features.shop.domain.entity.YLShop
import li.yapp.sdk.model.gson.YLLink

/**
 * Shopドメインのユースケース。
 *
 * リポジトリ経由でデータを取得し、Shopエンティティを組み立てる
 * ビジネスロジックを担当する。
 */
class YLShopUseCase @Inject constructor(
    private val application: BaseApplication,
    private val repository: YLShopRepository,
) {

    /**
     * Resolves each href through YLUri and returns the first one that is an API URI; an empty
     * list, or a list with no API link, gives null.
     */
    fun findApiLinkHref(links: List<YLLink>): String? {
        val apiLink = links.firstOrNull {
            YLUri.from(application, it.href).isApi
        }
        return apiLink?.href
    }

    suspend fun reloadDetailData(
        url: String,
        favList: List<String>,
    ): Result<Cacheable<YLShop.Shop>> {
        return repository.reloadDetailData(url, emptyMap()).map { cacheable ->
            cacheable.map {
                // The repository payload is re-encoded to JSON so that fromJson can build the
                // entity with favList applied; the list variant below does the same.
                YLShop.Shop.fromJson(Json.encodeToString(YLShop.serializer(), it.first), favList)
            }
        }
    }

    suspend fun reloadListData(
        requestUrl: String,
        favList: List<String>,
    ): Result<Cacheable<YLShop.ShopList>> {
        return repository.reloadListData(requestUrl, emptyMap()).map { cacheable ->
            cacheable.map {
                YLShop.ShopList.fromJson(Json.encodeToString(YLShop.serializer(), it.first), favList)
            }
        }
    }

    companion object {
        /**
         * Only the text between the first and second colon is used, and only its first two
         * comma-separated parts, e.g. "geo:35.6,139.7" gives LatLng(35.6, 139.7); no colon, no
         * comma or a non-numeric part gives null.
         */
        fun parseLatLng(latlngStr: String): LatLng? {
            val list = latlngStr.split(":")
            if (list.size < 2)
                return null

            val latlngList = list[1].split(",")
            if (latlngList.size < 2)
                return null

            return LatLng(
                latlngList[0].toDoubleOrNull() ?: return null,
                latlngList[1].toDoubleOrNull() ?: return null,
            )
        }
    }
}
