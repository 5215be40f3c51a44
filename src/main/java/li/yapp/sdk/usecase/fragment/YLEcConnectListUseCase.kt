/*
 * Turns product search results and list-screen appearance settings from YLEcConnectRepository into
 * cells for a shop list screen, and passes favorite lookups and changes through to
 * YLFavoriteRepository. searchGoodsList loads the first page and runs the appearance request and
 * the product search together. addSearchGoodsList loads later pages and builds only the cells.
 * Both build each cell the same way from the product and response fields. The startAnim and
 * endAnim properties are copied into every cell as it is built, so callers set them before
 * starting a search.
 */
package li.yapp.sdk.usecase.fragment

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import li.yapp.sdk.features.ecconnect.domain.entity.QueryParamsResponse
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearanceInfo
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectListData
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteRepository

class YLEcConnectListUseCase(
    val repository: YLEcConnectRepository,
    val favoriteRepository: YLFavoriteRepository
) {

    companion object {
        val TAG: String = YLEcConnectListUseCase::class.java.simpleName
    }

    /**
     * Read when each cell is built, not when the request is made, so changing them affects only
     * cells built afterwards.
     */
    var startAnim: String = ""
    var endAnim: String = ""

    fun requestSearchParam(): Single<QueryParamsResponse> {
        return repository.findQueryParams()
    }

    fun searchGoodsList(
        uri: Uri,
        queryMap: Map<String, String>,
        callback: YLEcConnectCell.Callback
    ): Single<YLEcConnectListData> {
        val baseUrl = Uri.Builder()
            .scheme(uri.scheme)
            .encodedAuthority(uri.authority)
            .path(uri.path)
            .build().toString()
        // zip runs both requests and emits only when both succeed; if either one fails, the
        // returned Single fails too.
        return Single.zip(
            repository.findAppearance(),
            repository.searchProducts(baseUrl, queryMap),
            BiFunction { appearance, response ->
                val goodsList = response.products.map {
                    // The sale price text is used only when a sale price exists and the status is
                    // marked as a sale; otherwise the regular price text is shown.
                    val price = if (it.salePrice != null && it.status.isSale) {
                        it.salePrice.text
                    } else {
                        it.price.text
                    }
                    // favoriteId joins the response-wide prefix and the product id with no
                    // separator, so prefix "p_" and id "12" give "p_12".
                    YLEcConnectCell(
                        id = it.id,
                        title = it.name,
                        subTitle = it.brandName,
                        price = price,
                        taxText = response.taxText,
                        imageUrl = it.thumbnail,
                        isNew = it.status.isNew,
                        isSale = it.status.isSale,
                        hasStock = it.stock.quantity > 0,
                        startAnim = startAnim,
                        endAnim = endAnim,
                        favoriteId = "${response.favoriteId}${it.id}",
                        isEcConnectLite = response.isDetailWebView,
                        fullScreenDetailUrl = it.webViewUrl,
                        callback = callback
                    )
                }

                val appearanceInfo = ListAppearanceInfo.parse(
                    node = appearance.listViewAppearance.layout.node,
                    resourceMap = appearance.listViewAppearance.resourceMap,
                    global = appearance.listViewAppearance.global
                )

                // screenNameId is the response favoriteId with its last character removed ("abc/"
                // gives "abc"); an empty favoriteId gives an empty string.
                YLEcConnectListData(
                    cartUrl = response.cartUrl,
                    countText = response.countText,
                    totalCount = response.count,
                    itemList = goodsList,
                    appearance = appearanceInfo,
                    screenNameId = response.favoriteId.dropLast(1)
                )
            })
    }

    /**
     * Builds cells the same way as searchGoodsList, but skips the appearance request and the list
     * totals, so the caller can append the result to a list that already exists.
     */
    fun addSearchGoodsList(
        uri: Uri,
        queryMap: Map<String, String>,
        callback: YLEcConnectCell.Callback
    ): Single<List<YLEcConnectCell>> {
        val baseUrl = Uri.Builder()
            .scheme(uri.scheme)
            .encodedAuthority(uri.authority)
            .path(uri.path)
            .build().toString()
        return repository.searchProducts(baseUrl, queryMap).map { response ->
            response.products.map {
                val price = if (it.salePrice != null && it.status.isSale) {
                    it.salePrice.text
                } else {
                    it.price.text
                }
                YLEcConnectCell(
                    id = it.id,
                    title = it.name,
                    subTitle = it.brandName,
                    price = price,
                    taxText = response.taxText,
                    imageUrl = it.thumbnail,
                    isNew = it.status.isNew,
                    isSale = it.status.isSale,
                    hasStock = it.stock.quantity > 0,
                    startAnim = startAnim,
                    endAnim = endAnim,
                    favoriteId = "${response.favoriteId}${it.id}",
                    isEcConnectLite = response.isDetailWebView,
                    fullScreenDetailUrl = it.webViewUrl,
                    callback = callback
                )
            }
        }
    }

    /**
     * Collects the non-null entry ids into a LinkedHashSet, which keeps the repository's order and
     * drops duplicates.
     */
    fun getFavoriteList(): Single<MutableSet<String>> {
        return favoriteRepository.getFavoriteAll().map { favoriteList ->
            favoriteList.mapNotNullTo(LinkedHashSet()) { favorite ->
                favorite.entryId
            }
        }
    }

    /**
     * needsRemote is passed on as syncRemote and defaults to true; pass false to change only the
     * local record.
     */
    fun deleteFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        return favoriteRepository.deleteFavorite(favoriteId = favoriteId, syncRemote = needsRemote)
    }

    fun addFavorite(favoriteId: String, needsRemote: Boolean = true): Completable {
        return favoriteRepository.addFavorite(favoriteId = favoriteId, syncRemote = needsRemote)
    }

}
