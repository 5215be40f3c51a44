/*
 * Routes a click on a coupon cell to the fragment's view model. A kind number fixed at
 * construction picks the action, and the fragment and cell are captured when the listener is
 * created.
 */
package app.coupon.detail;

import android.view.View;

import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponClickListener implements View.OnClickListener {
    public final int kind;
    public final YLCouponFragment fragment;
    public final YLCouponCell cell;

    public CouponClickListener(YLCouponFragment fragment, YLCouponCell cell, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.cell = cell;
    }

    @Override
    public final void onClick(View it) {
        YLCouponCell cell = this.cell;
        YLCouponFragment fragment = this.fragment;
        // Kind 0 calls onCouponClick and passes the clicked view as well as the cell. Kind 1 and
        // every other kind call onFavoriteClick with the cell alone.
        switch (this.kind) {
            case 0:
                int i = YLCouponFragment.YLCouponAdapter.YLCouponViewHolder.$r8$clinit;
                fragment.getViewModel().onCouponClick(it, cell);
                return;
            case 1:
                int i2 = YLCouponFragment.YLCouponAdapter.YLCouponViewHolder.$r8$clinit;
                fragment.getViewModel().onFavoriteClick(cell);
                return;
            default:
                int i3 = YLCouponFragment.YLCouponAdapter.YLCouponViewHolder.$r8$clinit;
                fragment.getViewModel().onFavoriteClick(cell);
                return;
        }
    }
}
