/*
 * Animates the use button giving way to the countdown in YLCouponDetailFragment, with one integer
 * per frame running from startMargin toward endMargin. Each frame turns the value into a progress
 * fraction and sets the use button's bottom margin from it. Over the first half, it fades the use
 * button and the confirmation container out. Over the second half, it fades the countdown
 * container in and eases its top margin from −10dp to 0. The button's params object is updated in
 * place and reapplied through the fragment's binding.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;

import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class UseButtonAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startMargin;
    public final int endMargin;
    public final ViewGroup.MarginLayoutParams useButtonParams;
    public final YLCouponDetailFragment fragment;

    public UseButtonAnimator(int startMargin, int endMargin, ViewGroup.MarginLayoutParams useButtonParams, YLCouponDetailFragment fragment) {
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        this.useButtonParams = useButtonParams;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
        ViewGroup.MarginLayoutParams countdownParams;
        float fadeOutAlpha;
        Na.m_2.e(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        if (num != null) {
            int intValue = num.intValue();
            int start = this.startMargin;
            // Fraction is (value − start) / (end − start); with start 20, end 100 and value 60, it
            // is 0.5.
            float fraction = ((float) (intValue - start)) / ((float) (this.endMargin - start));
            // The bottom margin is rebuilt as start + (end − start) × fraction, truncated, so
            // start 20, end 100 and fraction 0.5 give 60; the other three margins are kept.
            this.useButtonParams.setMargins(this.useButtonParams.getMarginStart(), this.useButtonParams.topMargin, this.useButtonParams.getMarginEnd(), start + ((int) (((float) (this.endMargin - start)) * fraction)));
            YLCouponDetailFragment fragment = this.fragment;
            FragmentCouponDetailBinding useButtonBinding = fragment.binding;
            // Binding is fetched again before each view step; a null binding ends in a throw,
            // leaving views already changed this frame as they are.
            if (useButtonBinding != null) {
                useButtonBinding.useButton.setLayoutParams(this.useButtonParams);
                // The fade-out falls from 1 at fraction 0 to 0 at 0.5 and stays 0 after; for
                // example, 0.25 gives 0.5, and the same value goes to the confirmation container
                // and the button.
                if (fraction < 0.5f) {
                    fadeOutAlpha = 1.0f - (fraction * 2.0f);
                } else {
                    fadeOutAlpha = 0.0f;
                }
                FragmentCouponDetailBinding confirmationBinding = fragment.binding;
                if (confirmationBinding != null) {
                    confirmationBinding.confirmationContainer.setAlpha(fadeOutAlpha);
                    FragmentCouponDetailBinding useButtonAlphaBinding = fragment.binding;
                    if (useButtonAlphaBinding != null) {
                        useButtonAlphaBinding.useButton.setAlpha(fadeOutAlpha);
                        // The countdown alpha mirrors it: 0 until 0.5, then rising to 1 at
                        // fraction 1, so 0.75 gives 0.5.
                        float alpha = fraction < 0.5f ? 0.0f : (fraction - 0.5f) * 2.0f;
                        // 10dp in pixels, used as a negative top margin
                        int countdownTopMargin = -((int) TypedValue.applyDimension(1, 10.0f, fragment.getResources().getDisplayMetrics()));
                        // Past the midpoint, the negative margin shrinks linearly to 0; with 10dp
                        // at 30 px, fraction 0.75 turns −30 into −15.
                        if (!(fraction < 0.5f)) {
                            countdownTopMargin = (int) (((float) countdownTopMargin) * (1.0f - ((fraction - 0.5f) * 2.0f)));
                        }
                        FragmentCouponDetailBinding countdownAlphaBinding = fragment.binding;
                        if (countdownAlphaBinding != null) {
                            countdownAlphaBinding.countdownContainer.setAlpha(alpha);
                            FragmentCouponDetailBinding countdownBinding = fragment.binding;
                            if (countdownBinding != null) {
                                ViewGroup.LayoutParams layoutParams = countdownBinding.countdownContainer.getLayoutParams();
                                // If the countdown's params are not MarginLayoutParams, its margin
                                // is left as is, though its alpha was already set.
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                    countdownParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                } else {
                                    countdownParams = null;
                                }
                                if (countdownParams != null) {
                                    countdownParams.topMargin = countdownTopMargin;
                                    FragmentCouponDetailBinding countdownLayoutBinding = fragment.binding;
                                    if (countdownLayoutBinding != null) {
                                        countdownLayoutBinding.countdownContainer.setLayoutParams(countdownParams);
                                    } else {
                                        Na.m_2.k("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Na.m_2.k("binding");
                                throw null;
                            }
                        } else {
                            Na.m_2.k("binding");
                            throw null;
                        }
                    } else {
                        Na.m_2.k("binding");
                        throw null;
                    }
                } else {
                    Na.m_2.k("binding");
                    throw null;
                }
            } else {
                Na.m_2.k("binding");
                throw null;
            }
        }
    }
}
