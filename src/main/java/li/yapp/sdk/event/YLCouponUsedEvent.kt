package li.yapp.sdk.event

import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * クーポンが使われた
 *
 * @property coupon 使われたクーポン（使用日時は設定済み）
 */
class YLCouponUsedEvent(val coupon: YLCouponManager.Coupon)
