/*
 * Collects the shared EventSingleton.usedCoupon events into a CouponFragmentCollector with index
 * 0, with no lifecycle gating.
 */
package app.coupon.detail

import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

internal suspend fun YLCouponFragment.CollectUsedCouponEvents() =
    EventSingleton.usedCoupon.events.collect(CouponFragmentCollector(this, 0))
