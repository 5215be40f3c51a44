/*
 * Animates the used expiration label and date of YLCouponDetailFragment frame by frame. Each
 * frame's integer is added to both views' base top margins and also sets their alpha. The caller
 * supplies the slide distance, both margin params objects and their base margins. The same params
 * objects are updated in place each frame and reapplied to the views through the fragment's
 * binding.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class ExpirationUsedAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float slideDistance;
    public final ViewGroup.MarginLayoutParams usedLabelParams;
    public final int usedLabelTopMargin;
    public final ViewGroup.MarginLayoutParams usedDateParams;
    public final int usedDateTopMargin;
    public final YLCouponDetailFragment fragment;

    public ExpirationUsedAnimator(float slideDistance, ViewGroup.MarginLayoutParams usedLabelParams, int usedLabelTopMargin, ViewGroup.MarginLayoutParams usedDateParams, int usedDateTopMargin, YLCouponDetailFragment fragment) {
        this.slideDistance = slideDistance;
        this.usedLabelParams = usedLabelParams;
        this.usedLabelTopMargin = usedLabelTopMargin;
        this.usedDateParams = usedDateParams;
        this.usedDateTopMargin = usedDateTopMargin;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
        Na.m_2.e(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        // Values that are not Integer are skipped, so such a frame changes nothing.
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        if (num != null) {
            int intValue = num.intValue();
            // Alpha is (value − distance) / −distance, i.e. 1 − value/distance. With distance 100
            // and value 25, the offset is −75 and alpha is 0.75; a value of 0 gives 1 and a value
            // equal to the distance gives 0.
            float offset = (float) (intValue - ((int) this.slideDistance));
            float fraction = offset / (-this.slideDistance);
            // Margins take base plus the raw frame value, not the fraction, so both views move by
            // the full pixel amount.
            this.usedLabelParams.topMargin = this.usedLabelTopMargin + intValue;
            this.usedDateParams.topMargin = this.usedDateTopMargin + intValue;
            YLCouponDetailFragment fragment = this.fragment;
            FragmentCouponDetailBinding labelLayoutBinding = fragment.binding;
            // Binding is read again before each view step; a null binding at any step ends in a
            // throw, after earlier views this frame were already changed.
            if (labelLayoutBinding != null) {
                labelLayoutBinding.expirationUsedLabel.setLayoutParams(this.usedLabelParams);
                FragmentCouponDetailBinding labelAlphaBinding = fragment.binding;
                if (labelAlphaBinding != null) {
                    labelAlphaBinding.expirationUsedLabel.setAlpha(fraction);
                    FragmentCouponDetailBinding dateLayoutBinding = fragment.binding;
                    if (dateLayoutBinding != null) {
                        dateLayoutBinding.expirationUsedDate.setLayoutParams(this.usedDateParams);
                        FragmentCouponDetailBinding dateAlphaBinding = fragment.binding;
                        if (dateAlphaBinding != null) {
                            dateAlphaBinding.expirationUsedDate.setAlpha(fraction);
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
