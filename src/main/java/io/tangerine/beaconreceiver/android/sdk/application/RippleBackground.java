/*
 * Draws pulsing circles behind this layout's other children. The setters only store the radius,
 * colour and scale, and nothing is rebuilt when they change. startRippleAnimation reads all three
 * and creates a fixed set of circle views, each with staggered scale and fade animators that
 * repeat forever. Call the setters before starting: the size and scale are read only while
 * building, and each circle copies the colour into its paint when it is constructed. Values
 * changed later apply at the next start.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The radar behind the in-store menu button: circles of the ripple radius in the ripple colour
 * that grow to the ripple scale and fade out, one after another, for as long as the animation runs.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION = 3000L;

    private float rippleRadius;
    private int rippleColor;
    /**
     * Defaults to 1, so the scale animators run from 1 to 1 and the circles only fade without
     * growing.
     */
    private float rippleScale = 1f;
    /**
     * Tracks only the circles added here, so a restart removes them and leaves the layout's other
     * children in place.
     */
    private final List<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setRippleScale(float rippleScale) {
        this.rippleScale = rippleScale;
    }

    /**
     * Builds the circles with the current radius, colour and scale and starts them; a running
     * animation is replaced.
     */
    public void startRippleAnimation() {
        // Cancel before removing the views so the old animators stop driving detached circles.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        for (View view : rippleViews) {
            removeView(view);
        }
        rippleViews.clear();

        // Diameter in pixels, truncated: a radius of 40.5 gives 81; a radius of 0 gives zero-size
        // circles that draw nothing.
        int size = (int) (rippleRadius * 2);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            // behind the button
            addView(rippleView, 0, params);
            rippleViews.add(rippleView);
            // Multiplying before dividing keeps the long arithmetic exact: i = 0, 1, 2 gives
            // delays of 0, 1000 and 2000 ms.
            long delay = i * RIPPLE_DURATION / RIPPLE_COUNT;
            // The property name resolves to the view's setScaleX, setScaleY or setAlpha; each
            // circle grows from its own size to rippleScale times it while its alpha goes from 1
            // to 0.
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "ScaleX", 1f, rippleScale), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "ScaleY", 1f, rippleScale), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "Alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        // All nine animators start together; the staggering comes only from each one's start
        // delay.
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Infinite repeats mean the set never ends by itself and stops only when a later start cancels
     * it. Every animator has the same duration, so the offsets set by the first delay persist
     * across cycles.
     */
    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(RIPPLE_DURATION);
        return animator;
    }

    /**
     * An inner, non-static class so its constructor can read the enclosing rippleColor.
     */
    private class RippleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RippleView(Context context) {
            super(context);
            paint.setColor(rippleColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses the smaller side so a non-square view still draws a round circle, centred.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
