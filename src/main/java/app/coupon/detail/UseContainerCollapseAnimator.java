/*
 * Collapses the use button and its card container in YLCouponDetailFragment, with one integer per
 * frame moving the button's top margin from startTopMargin toward 0. Each frame derives a progress
 * fraction and moves the button's height and all four margins toward 0. It does the same for the
 * container's bottom margin, the coupon container's bottom padding and the card's corner radius.
 * When startTopMargin is not 0, it also fades the expiration label and date out, and the
 * confirmation container out by half way. The caller supplies the start values, and both params
 * objects are updated in place each frame.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class UseContainerCollapseAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startTopMargin;
    public final ViewGroup.MarginLayoutParams useButtonParams;
    public final int startHeight;
    public final int startMarginStart;
    public final int startMarginEnd;
    public final int startBottomMargin;
    public final YLCouponDetailFragment fragment;
    public final ViewGroup.MarginLayoutParams useContainerParams;
    public final int startContainerBottomMargin;

    public UseContainerCollapseAnimator(int startTopMargin, ViewGroup.MarginLayoutParams useButtonParams, int startHeight, int startMarginStart, int startMarginEnd, int startBottomMargin, YLCouponDetailFragment fragment, ViewGroup.MarginLayoutParams useContainerParams, int startContainerBottomMargin) {
        this.startTopMargin = startTopMargin;
        this.useButtonParams = useButtonParams;
        this.startHeight = startHeight;
        this.startMarginStart = startMarginStart;
        this.startMarginEnd = startMarginEnd;
        this.startBottomMargin = startBottomMargin;
        this.fragment = fragment;
        this.useContainerParams = useContainerParams;
        this.startContainerBottomMargin = startContainerBottomMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
        float confirmationAlpha;
        Na.m_2.e(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        if (num != null) {
            int intValue = num.intValue();
            int startTop = this.startTopMargin;
            float range = (float) (0 - startTop);
            // Progress 0..1, e.g. start 40, value 30 gives 0.25; a start of 0 uses the
            // animator's own fraction.
            float fraction = startTop != 0 ? ((float) (intValue - startTop)) / range : valueAnimator.getAnimatedFraction();
            ViewGroup.MarginLayoutParams marginLayoutParams = this.useButtonParams;
            // Height and margins use start + (0 − start) × fraction, truncated, so height 120 at
            // fraction 0.25 gives 120 − 30 = 90.
            marginLayoutParams.height = this.startHeight + ((int) (((float) (0 - this.startHeight)) * fraction));
            // The top margin is startTop + range × fraction, which gives back the animated value;
            // start 40 at fraction 0.25 gives 30.
            marginLayoutParams.setMargins(this.startMarginStart + ((int) (((float) (0 - this.startMarginStart)) * fraction)), ((int) (range * fraction)) + startTop, this.startMarginEnd + ((int) (((float) (0 - this.startMarginEnd)) * fraction)), this.startBottomMargin + ((int) (((float) (0 - this.startBottomMargin)) * fraction)));
            YLCouponDetailFragment fragment = this.fragment;
            FragmentCouponDetailBinding useButtonBinding = fragment.binding;
            // Binding is re-read before each view step; a null binding at any point ends in a
            // throw, with earlier changes this frame already applied.
            if (useButtonBinding != null) {
                useButtonBinding.useButton.setLayoutParams(marginLayoutParams);
                // Fading only happens for a nonzero start, so a start of 0 collapses sizes without
                // touching the label, date or confirmation alpha.
                if (startTop != 0) {
                    FragmentCouponDetailBinding labelBinding = fragment.binding;
                    if (labelBinding != null) {
                        View expirationDateLabel = labelBinding.expirationDateLabel;
                        // Label and date fade as 1 − fraction, while the confirmation container
                        // reaches 0 at half way; fraction 0.25 gives 0.75 and 0.5.
                        float fadeOutAlpha = 1.0f - fraction;
                        expirationDateLabel.setAlpha(fadeOutAlpha);
                        FragmentCouponDetailBinding dateBinding = fragment.binding;
                        if (dateBinding != null) {
                            dateBinding.expirationDate.setAlpha(fadeOutAlpha);
                            FragmentCouponDetailBinding confirmationBinding = fragment.binding;
                            if (confirmationBinding != null) {
                                View view = confirmationBinding.confirmationContainer;
                                if (fraction < 0.5f) {
                                    confirmationAlpha = 1.0f - (fraction * 2.0f);
                                } else {
                                    confirmationAlpha = 0.0f;
                                }
                                view.setAlpha(confirmationAlpha);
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
                FragmentCouponDetailBinding containerBinding = fragment.binding;
                if (containerBinding != null) {
                    CardView cardView = containerBinding.useContainer;
                    Na.m_2.d(cardView, "useContainer");
                    ViewGroup.MarginLayoutParams containerParams = this.useContainerParams;
                    // Only the container's bottom margin shrinks, from startContainerBottomMargin
                    // to 0; its start, top and end margins are kept.
                    containerParams.setMargins(containerParams.getMarginStart(), containerParams.topMargin, containerParams.getMarginEnd(), this.startContainerBottomMargin + ((int) (((float) (0 - this.startContainerBottomMargin)) * fraction)));
                    cardView.setLayoutParams(containerParams);
                    cardView.getPaddingBottom();
                    cardView.getPaddingLeft();
                    cardView.getPaddingTop();
                    cardView.getPaddingRight();
                    FragmentCouponDetailBinding couponBinding = fragment.binding;
                    if (couponBinding != null) {
                        View couponContainer = couponBinding.couponContainer;
                        Na.m_2.d(couponContainer, "couponContainer");
                        // Padding and radius start from the views' current values, not stored
                        // starts, so each frame shrinks what the last one left; two frames at 0.5
                        // turn 40 into 20, then 10.
                        int paddingBottom = couponContainer.getPaddingBottom();
                        couponContainer.setPadding(couponContainer.getPaddingLeft(), couponContainer.getPaddingTop(), couponContainer.getPaddingRight(), paddingBottom + ((int) (((float) (0 - paddingBottom)) * fraction)));
                        float radius = cardView.getRadius();
                        // The radius step is truncated to int before adding, so 10.5 at fraction
                        // 0.5 becomes 10.5 − 5 = 5.5.
                        cardView.setRadius(radius + ((int) ((0 - radius) * fraction)));
                        return;
                    }
                    Na.m_2.k("binding");
                    throw null;
                }
                Na.m_2.k("binding");
                throw null;
            }
            Na.m_2.k("binding");
            throw null;
        }
    }
}
