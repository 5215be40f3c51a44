/*
 * Collects viewModel.state into a CouponStateCollector without lifecycle gating, suspending while
 * collection runs.
 */
package app.coupon.detail

import li.yapp.sdk.features.coupon.presentation.view.CouponStateCollector
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

internal suspend fun YLCouponFragment.CollectCouponState() =
    viewModel.state.collect(CouponStateCollector(this))
