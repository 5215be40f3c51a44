/*
 * Drives a coupon layout animation from a ValueAnimator. Each update turns the animated Float into
 * a progress value and uses it to set three margins on the shared layout params. It then reapplies
 * those params to the view and sets the padding and pixel text size of a title and a sub text
 * view. All start and end values are fixed in the constructor, so one listener serves one
 * animation run.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CouponAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams params;
    /**
     * startMarginStart is the start margin when progress is 1. startMarginPercent is read in
     * hundredths: 200 adds 2 pixels over the whole sweep, and it also scales the end margin.
     */
    public final int startMarginStart;
    public final int startMarginPercent;
    public final int endMarginStart;
    public final int bottomMarginBase;
    public final int bottomMarginPercent;
    public final View view;
    public final int titlePaddingFrom;
    public final int titlePaddingTo;
    public final TextView titleView;
    public final int titleTextSizeFrom;
    public final int titleTextSizeTo;
    public final int subPaddingStartFrom;
    public final int subPaddingStartTo;
    public final int subPaddingTopFrom;
    public final int subPaddingTopTo;
    public final int subPaddingEndFrom;
    public final int subPaddingEndTo;
    public final int subPaddingBottomFrom;
    public final int subPaddingBottomTo;
    public final TextView subTextView;
    public final float subTextSizeFrom;
    public final float subTextSizeTo;

    public CouponAnimationUpdater(ViewGroup.MarginLayoutParams params, int startMarginStart, int startMarginPercent, int endMarginStart, int bottomMarginBase, int bottomMarginPercent, View view, int titlePaddingFrom, int titlePaddingTo, TextView titleView, int titleTextSizeFrom, int titleTextSizeTo, int subPaddingStartFrom, int subPaddingStartTo, int subPaddingTopFrom, int subPaddingTopTo, int subPaddingEndFrom, int subPaddingEndTo, int subPaddingBottomFrom, int subPaddingBottomTo, TextView subTextView, float subTextSizeFrom, float subTextSizeTo) {
        this.params = params;
        this.startMarginStart = startMarginStart;
        this.startMarginPercent = startMarginPercent;
        this.endMarginStart = endMarginStart;
        this.bottomMarginBase = bottomMarginBase;
        this.bottomMarginPercent = bottomMarginPercent;
        this.view = view;
        this.titlePaddingFrom = titlePaddingFrom;
        this.titlePaddingTo = titlePaddingTo;
        this.titleView = titleView;
        this.titleTextSizeFrom = titleTextSizeFrom;
        this.titleTextSizeTo = titleTextSizeTo;
        this.subPaddingStartFrom = subPaddingStartFrom;
        this.subPaddingStartTo = subPaddingStartTo;
        this.subPaddingTopFrom = subPaddingTopFrom;
        this.subPaddingTopTo = subPaddingTopTo;
        this.subPaddingEndFrom = subPaddingEndFrom;
        this.subPaddingEndTo = subPaddingEndTo;
        this.subPaddingBottomFrom = subPaddingBottomFrom;
        this.subPaddingBottomTo = subPaddingBottomTo;
        this.subTextView = subTextView;
        this.subTextSizeFrom = subTextSizeFrom;
        this.subTextSizeTo = subTextSizeTo;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // A null animator is rejected before any field is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
        Object value = animator.getAnimatedValue();
        // Any animated value that is not a Float, null included, makes the whole update do
        // nothing.
        Float fraction = value instanceof Float ? (Float) value : null;
        if (fraction != null) {
            float f12 = fraction.floatValue();
            // Progress runs from 1 down to 0 as the animated value goes from 0 to 0.01, so 0.005
            // gives 0.5. A value outside that range pushes progress past 0 or 1, and every value
            // below is extrapolated.
            float progress = 1.0F - f12 / 0.01F;
            float marginFromStart = (float) startMarginStart + 0.01F * (float) startMarginPercent;
            // This equals startMarginStart + pct/100 × (1 − progress). With start 16 and percent
            // 200 at progress 0.5, it gives 16 + 2 − 1 = 17, truncated to int.
            float marginFromStartCalced = marginFromStart - 0.01F * (float) startMarginPercent * progress;
            params.setMarginStart((int) marginFromStartCalced);
            float marginFromEnd = (float) endMarginStart + 0.01F * (float) startMarginPercent;
            // The end margin grows by the same startMarginPercent as the start margin, and
            // endMarginStart only sets its base.
            float marginFromEndCalced = marginFromEnd - 0.01F * (float) startMarginPercent * progress;
            params.setMarginEnd((int) marginFromEndCalced);
            // The bottom margin moves twice as far: base + 0.02 × pct × (1 − progress). With base
            // 10, percent 100 and progress 0, it gives 12.
            params.bottomMargin = (int) ((float) bottomMarginBase + 0.01F * (float) bottomMarginPercent * 2 - 0.01F * (float) bottomMarginPercent * progress * 2);
            // The params were changed in place, so they must be set on the view again for the new
            // margins to be laid out.
            view.setLayoutParams(params);

            // This is a linear blend in which progress 1 gives titlePaddingTo and 0 gives
            // titlePaddingFrom. For from 8, to 24 and progress 0.25, it gives 12. All four sides
            // get the same value.
            int tp = (int) ((float) titlePaddingFrom + ((float) titlePaddingTo - (float) titlePaddingFrom) * progress);
            titleView.setPadding(tp, tp, tp, tp);
            // All text sizes here are raw pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) titleTextSizeFrom + ((float) titleTextSizeTo - (float) titleTextSizeFrom) * progress);
            // Each side of the sub text padding is blended on its own, so the sides may move at
            // different rates.
            int stp = (int) ((float) subPaddingStartFrom + ((float) subPaddingStartTo - (float) subPaddingStartFrom) * progress);
            int sttp = (int) ((float) subPaddingTopFrom + ((float) subPaddingTopTo - (float) subPaddingTopFrom) * progress);
            int stepp = (int) ((float) subPaddingEndFrom + ((float) subPaddingEndTo - (float) subPaddingEndFrom) * progress);
            int stbp = (int) ((float) subPaddingBottomFrom + ((float) subPaddingBottomTo - (float) subPaddingBottomFrom) * progress);
            subTextView.setPadding(stp, sttp, stepp, stbp);
            // The sub text size stays a float and is not truncated, unlike the paddings and
            // margins.
            subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSizeFrom + (subTextSizeTo - subTextSizeFrom) * progress);
        }
    }
}
