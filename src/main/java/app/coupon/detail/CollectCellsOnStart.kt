/*
 * Feeds viewModel.cellsFlow to a CellsCollector while the fragment's view is started.
 */
package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.coupon.presentation.view.CellsCollector
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

internal suspend fun YLCouponFragment.CollectCellsOnStart() {
    // Collection restarts on each return to STARTED and is cancelled when the view drops below it.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.cellsFlow.collect(CellsCollector(this@CollectCellsOnStart))
    }
}
