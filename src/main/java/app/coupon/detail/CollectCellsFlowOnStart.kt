/*
 * Feeds viewModel.cellsFlow to a CouponFragmentCollector built with index 1, but only while the
 * view lifecycle is started.
 */
package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

internal suspend fun YLCouponFragment.CollectCellsFlowOnStart() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.cellsFlow.collect(CouponFragmentCollector(this@CollectCellsFlowOnStart, 1))
    }
}
