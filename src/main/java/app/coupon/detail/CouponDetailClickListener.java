/*
 * Routes taps on coupon detail views to handler methods: the int kind fixed at construction picks
 * the handler, and each call goes to the object the fragment's o() returns. Kinds 0 and 1 call
 * onUseClick, 2 calls onBarcodeClick and any other value calls onFavoriteClick. CouponDetailBinder
 * attaches kinds 0 to 3 to the use button, the confirmation card, the barcode and the favorite
 * view.
 */
package app.coupon.detail;

import android.view.View;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class CouponDetailClickListener implements View.OnClickListener {
    public final int kind;

    public final YLCouponDetailFragment fragment;

    public CouponDetailClickListener(YLCouponDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        YLCouponDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
                fragment.o().onUseClick();
                return;
            case 1:
                YLCouponDetailFragment.Companion confirmationCompanion = YLCouponDetailFragment.Companion;
                fragment.o().onUseClick();
                return;
            case 2:
                YLCouponDetailFragment.Companion barcodeCompanion = YLCouponDetailFragment.Companion;
                fragment.o().onBarcodeClick();
                return;
            default:
                YLCouponDetailFragment.Companion favoriteCompanion = YLCouponDetailFragment.Companion;
                fragment.o().onFavoriteClick();
                return;
        }
    }
}
