/*
 * Builds the detail screen data for one product by combining the shared appearance settings with
 * that product's details. It also passes favorite add, delete and status calls on to the favorite
 * repository. reloadData zips the two repository requests, so mapping runs only after both
 * succeed, and a failure in either fails the result.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import li.yapp.sdk.features.ecconnect.domain.entity.AppearanceResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductResponse
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailAppearanceInfo
import li.yapp.sdk.model.data.YLEcConnectDetailData
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteRepository

internal class YLEcConnectDetailUseCase constructor(
    private val repository: YLEcConnectRepository,
    private val favoriteRepository: YLFavoriteRepository
) {
    /**
     * Each color and size variation becomes a cell that carries the current product id as the
     * selected id and the given callback. The favorite id joins the response's favoriteId with the
     * product id. The !! makes a null parse result throw inside the zip function, and the returned
     * Single then reports it as an error.
     */
    fun reloadData(
        id: String,
        callback: YLEcConnectVariationCell.Callback
    ): Single<YLEcConnectDetailData> {
        val message = "[reloadData] id=$id, callback=$callback"
        return Single
            .zip(
                repository.findAppearance(),
                repository.findProductDetail(id),
                BiFunction { appearance: AppearanceResponse, detailResponse: ProductResponse ->
                    YLEcConnectDetailData(
                        product = detailResponse.product,
                        colorVariationList = detailResponse.product.colorVariations.map {
                            YLEcConnectVariationCell(
                                selectedId = detailResponse.product.id,
                                variationType = YLEcConnectVariationCell.Companion.VariationType.COLOR,
                                variation = it,
                                callback = callback
                            )
                        },
                        sizeVariationList = detailResponse.product.sizeVariations.map {
                            YLEcConnectVariationCell(
                                selectedId = detailResponse.product.id,
                                variationType = YLEcConnectVariationCell.Companion.VariationType.SIZE,
                                variation = it,
                                callback = callback
                            )
                        },
                        variationList = detailResponse.product.relatedProducts,
                        taxText = detailResponse.taxText,
                        cartUrl = detailResponse.cartUrl,
                        cartAddUrl = detailResponse.cartAddUrl,
                        favoriteId = detailResponse.favoriteId + detailResponse.product.id,
                        appearanceData = DetailAppearanceInfo.parse(appearance.detailViewAppearance)!!
                    )
                }
            )
    }

    /**
     * needsRemote defaults to true and is passed on unchanged, as it is for deleteFavorite.
     */
    fun addFavorite(favoriteId: String, needsRemote: Boolean = true): Completable =
        favoriteRepository.addFavorite(favoriteId, needsRemote)

    fun deleteFavorite(favoriteId: String, needsRemote: Boolean = true): Completable =
        favoriteRepository.deleteFavorite(favoriteId, needsRemote)

    /**
     * Returns the repository's favorite status for the joined id built in reloadData.
     */
    fun getFavoriteStatus(favoriteId: String): Single<Boolean> =
        favoriteRepository.isFavorite(favoriteId)

    companion object {
        private val TAG: String = YLEcConnectDetailUseCase::class.java.simpleName
    }
}
