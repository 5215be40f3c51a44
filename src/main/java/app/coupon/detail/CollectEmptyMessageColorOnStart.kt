/*
 * Feeds viewModel.emptyMessageColor to a CouponFragmentCollector with index 2, collecting only
 * while the view lifecycle is at least STARTED.
 */
package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

internal suspend fun YLCouponFragment.CollectEmptyMessageColorOnStart() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.emptyMessageColor.collect(CouponFragmentCollector(this@CollectEmptyMessageColorOnStart, 2))
    }
}
