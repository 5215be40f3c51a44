package li.yapp.sdk.core.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import li.yapp.sdk.model.data.YLCouponMigrateRequest
import li.yapp.sdk.repository.fragment.YLCouponRepository
import li.yapp.sdk.repository.fragment.YLFavoriteRepository

/**
 * What the main screen carries over from the device to the server once it is up: favourites kept
 * only on the device, and the coupons opened or used on it.
 */
class YLMainUseCase(
    private val favoriteRepository: YLFavoriteRepository,
    private val couponRepository: YLCouponRepository,
) {

    /** Moves the favourites stored on the device to the server. */
    fun changeOverFavorite(): Completable = favoriteRepository.changeOverFavorite()

    /**
     * Sends the state of every coupon stored on the device (opened, used) to the server; emits the
     * ids of the coupons the server took over. No coupon on the device sends nothing.
     */
    fun shareCouponData(): Single<List<String>> =
        couponRepository.getAllLocalCoupon().flatMap { coupons ->
            if (coupons.isEmpty()) {
                Single.just(emptyList())
            } else {
                couponRepository.shareCouponData(
                    coupons.map { coupon ->
                        YLCouponMigrateRequest(
                            urn = coupon.couponId,
                            openDate = YLCouponMigrateRequest.convertParamDate(coupon.updatedDate),
                            usedDate = YLCouponMigrateRequest.convertParamDate(coupon.lastUsedDate),
                        )
                    }
                )
            }
        }

    /** Deletes the coupons of [idList] from the device, once the server holds them. */
    fun deletesLocalCoupon(idList: List<String>): Completable = couponRepository.deletesCouponData(idList)
}
