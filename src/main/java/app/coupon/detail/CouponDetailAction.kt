/*
 * Wraps one detail-screen action as a no-argument function, and actionIndex picks the call made on
 * invoke.
 */
package app.coupon.detail

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment

class CouponDetailAction(private val fragment: YLCouponDetailFragment, private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        // Indexes 0, 1 and 2 map to fixed calls, and every other value, negatives included, falls
        // through to onCopyClick.
        when (actionIndex) {
            0 -> fragment.viewModel.onWebLinkBottomSheetHidden()
            1 -> {
                // Retry: hide the error view and load again
                fragment.hideErrorView()
                fragment.reloadData()
            }
            2 -> fragment.viewModel.onCloseClick()
            else -> fragment.viewModel.onCopyClick()
        }
    }
}
