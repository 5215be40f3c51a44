/*
 * Animates the use button between two arbitrary layouts, driven by a ValueAnimator whose integer
 * value is the current top margin. Each frame finds where that value sits between the start and
 * end top margins, as a progress fraction, and moves height and all four margins by the same
 * fraction. It assigns the shared layoutParams to useButton and sets complementary alphas on
 * useButtonText and useCouponButtonText through MathUtils.interpolate. When the two top margins
 * differ, the confirmation container's alpha is also driven from progress. A null k1 throws
 * UninitializedPropertyAccessException after that frame's earlier changes.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import util.MathUtils;

public final class UseButtonExpandAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startTopMargin;

    /**
     * Mutated in place each frame and handed back to useButton, so the button keeps holding this
     * object while the animation runs.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;

    public final YLCouponDetailFragment fragment;

    /**
     * Passed twice into the MathUtils.interpolate call with progress, so the two text alphas
     * depend only on it and on progress.
     */
    public final float startTextAlpha;
    public final int endTopMargin;
    public final int startHeight;
    public final int endHeight;
    public final int startLeftMargin;
    public final int endLeftMargin;
    public final int startRightMargin;
    public final int endRightMargin;
    public final int startBottomMargin;
    public final int endBottomMargin;

    public UseButtonExpandAnimator(int startTopMargin, int endTopMargin, ViewGroup.MarginLayoutParams layoutParams, int startHeight, int endHeight, int startLeftMargin, int endLeftMargin, int startRightMargin, int endRightMargin, int startBottomMargin, int endBottomMargin, YLCouponDetailFragment fragment, float startTextAlpha) {
        this.startTopMargin = startTopMargin;
        this.endTopMargin = endTopMargin;
        this.layoutParams = layoutParams;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startLeftMargin = startLeftMargin;
        this.endLeftMargin = endLeftMargin;
        this.startRightMargin = startRightMargin;
        this.endRightMargin = endRightMargin;
        this.startBottomMargin = startBottomMargin;
        this.endBottomMargin = endBottomMargin;
        this.fragment = fragment;
        this.startTextAlpha = startTextAlpha;
    }

    /**
     * Frames with a non-Integer animated value are skipped entirely.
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
            int startTop = this.startTopMargin;
            int endTop = this.endTopMargin;
            float topDistance = (float) (endTop - startTop);
            // the animated value is the top margin; every other property follows its progress
            float progress = ((float) (intValue - startTop)) / topDistance;
            int endHeight = this.endHeight;
            int startHeight = this.startHeight;
            ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
            // Each property moves the same fraction of its own distance, truncated toward zero;
            // height 60 to 100 at 0.75 becomes 60 + (int) 30.0 = 90, and a left margin of 0 to 16
            // gives 0 + (int) 12.0 = 12.
            marginLayoutParams.height = startHeight + ((int) (((float) (endHeight - startHeight)) * progress));
            int endLeft = this.endLeftMargin;
            int startLeft = this.startLeftMargin;
            int endRight = this.endRightMargin;
            int startRight = this.startRightMargin;
            int endBottom = this.endBottomMargin;
            int startBottom = this.startBottomMargin;
            marginLayoutParams.setMargins(startLeft + ((int) (((float) (endLeft - startLeft)) * progress)), startTop + ((int) (topDistance * progress)), startRight + ((int) (((float) (endRight - startRight)) * progress)), startBottom + ((int) (((float) (endBottom - startBottom)) * progress)));
            YLCouponDetailFragment couponDetailFragment = this.fragment;
            FragmentCouponDetailBinding useButtonBinding = couponDetailFragment.k1;
            if (useButtonBinding != null) {
                useButtonBinding.useButton.setLayoutParams(marginLayoutParams);
                FragmentCouponDetailBinding couponTextBinding = couponDetailFragment.k1;
                if (couponTextBinding != null) {
                    View view = couponTextBinding.useCouponButtonText;
                    float textAlpha = this.startTextAlpha;
                    // useButtonText takes the interpolated value and useCouponButtonText its
                    // complement, so their two alphas sum to 1 on every frame.
                    float buttonTextAlpha = MathUtils.interpolate(1.0f, textAlpha, progress, textAlpha);
                    view.setAlpha(1.0f - buttonTextAlpha);
                    FragmentCouponDetailBinding buttonTextBinding = couponDetailFragment.k1;
                    if (buttonTextBinding != null) {
                        buttonTextBinding.useButtonText.setAlpha(buttonTextAlpha);
                        // Runs only when the top margin actually moves, which also keeps the
                        // undefined progress of equal margins out of this alpha.
                        if (startTop != endTop) {
                            FragmentCouponDetailBinding confirmationBinding = couponDetailFragment.k1;
                            if (confirmationBinding != null) {
                                // (progress - 0.5) * 2 maps 0.5 to 0 and 1 to 1; at 0.75 it is
                                // 0.5, and below the midpoint the value passed is negative,
                                // reaching -1 at progress 0.
                                confirmationBinding.confirmationContainer.setAlpha((progress - 0.5f) * 2.0f);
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
