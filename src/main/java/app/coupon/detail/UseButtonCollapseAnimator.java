/*
 * Animates the use button from its starting size and margins toward zero margins and a target
 * height, driven by a ValueAnimator whose integer value is the current top margin. Each frame
 * turns that value into a progress fraction and interpolates height and the other three margins
 * with it. It then writes the shared layoutParams back to useButton and fades useCouponButtonText
 * in as useButtonText fades out. When the start top margin is non-zero, the confirmation container
 * fades out over the first half. A null k1 throws after that frame's earlier changes.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class UseButtonCollapseAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startTopMargin;

    /**
     * Mutated in place on every frame and then reassigned to useButton, so the button keeps
     * holding this object for the whole animation.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;

    public final YLCouponDetailFragment fragment;
    public final int startHeight;
    public final int endHeight;
    public final int startLeftMargin;
    public final int startRightMargin;
    public final int startBottomMargin;

    public UseButtonCollapseAnimator(int startTopMargin, ViewGroup.MarginLayoutParams layoutParams, int startHeight, int endHeight, int startLeftMargin, int startRightMargin, int startBottomMargin, YLCouponDetailFragment fragment) {
        this.startTopMargin = startTopMargin;
        this.layoutParams = layoutParams;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startLeftMargin = startLeftMargin;
        this.startRightMargin = startRightMargin;
        this.startBottomMargin = startBottomMargin;
        this.fragment = fragment;
    }

    /**
     * Frames whose animated value is not an Integer change nothing.
     */
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Number number;
        YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            number = (Number) animatedValue;
        } else {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            float topDistance = 0.0f - this.startTopMargin;
            // the margins shrink to zero as the top margin animates towards zero
            float progress = ((float) (intValue - this.startTopMargin)) / topDistance;
            // Casts truncate toward zero: height 100 to 60 at 0.25 gives 100 + (int) -10.0 = 90,
            // and a left margin of 16 at 0.3 gives 16 + (int) -4.8 = 12.
            this.layoutParams.height = this.startHeight + ((int) ((this.endHeight - this.startHeight) * progress));
            this.layoutParams.setMargins(this.startLeftMargin + ((int) ((0.0f - this.startLeftMargin) * progress)), this.startTopMargin + ((int) (topDistance * progress)), this.startRightMargin + ((int) ((0.0f - this.startRightMargin) * progress)), this.startBottomMargin + ((int) ((0.0f - this.startBottomMargin) * progress)));
            FragmentCouponDetailBinding useButtonBinding = this.fragment.k1;
            if (useButtonBinding != null) {
                useButtonBinding.useButton.setLayoutParams(this.layoutParams);
                FragmentCouponDetailBinding couponTextBinding = this.fragment.k1;
                if (couponTextBinding != null) {
                    View view = couponTextBinding.useCouponButtonText;
                    float alpha = 1.0f;
                    // buttonTextAlpha equals 1 - progress, so useButtonText fades out while
                    // useCouponButtonText, given 1 - buttonTextAlpha = progress, fades in; at 0.25
                    // they are 0.75 and 0.25.
                    float buttonTextAlpha = (-1.0f * progress) + alpha;
                    view.setAlpha(alpha - buttonTextAlpha);
                    FragmentCouponDetailBinding buttonTextBinding = this.fragment.k1;
                    if (buttonTextBinding != null) {
                        buttonTextBinding.useButtonText.setAlpha(buttonTextAlpha);
                        // The confirmation fade is skipped when the start top margin is zero,
                        // where progress has no defined value.
                        if (this.startTopMargin != 0) {
                            FragmentCouponDetailBinding confirmationBinding = this.fragment.k1;
                            if (confirmationBinding != null) {
                                // Fades out over the first half: at progress 0.25 the alpha is 1 -
                                // 0.5 = 0.5, and from 0.5 on it stays 0.
                                if (progress < 0.5f) {
                                    alpha = 1.0f - (progress * 2.0f);
                                } else {
                                    alpha = 0.0f;
                                }
                                confirmationBinding.confirmationContainer.setAlpha(alpha);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // A throw here means k1 was null before the button step, so only layoutParams
                // changed in this frame.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
