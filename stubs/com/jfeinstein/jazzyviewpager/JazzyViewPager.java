/*
 * A small stand-in for the JazzyViewPager library (com.jfeinstein.jazzyviewpager), which no
 * registry serves: a ViewPager that keeps the view of each page by position (the adapter hands
 * them over with setObjectForPosition) and, while the pager scrolls, flips the two pages in view
 * around their vertical axis (the library's FlipHorizontal transition).
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

    /** The page views by position. */
    private final HashMap<Integer, Object> objs = new HashMap<>();

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both pages of a flip are drawn in place, so neither may clip the other away.
        setClipChildren(false);
    }

    /** Keeps [obj] (the page's view) as the page of [position]. */
    public void setObjectForPosition(Object obj, int position) {
        objs.put(position, obj);
    }

    /** The view of the page at [position], or null when it is not instantiated. */
    public View findViewFromObject(int position) {
        Object obj = objs.get(position);
        if (obj == null || getAdapter() == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, obj)) return child;
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        View left = findViewFromObject(position);
        View right = findViewFromObject(position + 1);
        flip(left, right, offset, offsetPixels);
        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * Turns the leaving page ([left]) from 0 to 180 degrees and the coming one ([right]) from -180
     * to 0, each held in place against the scroll; each page shows only during its half of the
     * turn.
     */
    private void flip(View left, View right, float offset, int offsetPixels) {
        boolean scrolling = offset > 0.0001f;
        if (left != null) {
            if (scrolling) {
                left.setVisibility(offset > 0.5f ? View.INVISIBLE : View.VISIBLE);
                left.setPivotX(left.getMeasuredWidth() * 0.5f);
                left.setPivotY(left.getMeasuredHeight() * 0.5f);
                left.setTranslationX(offsetPixels);
                left.setRotationY(180f * offset);
            } else {
                reset(left);
            }
        }
        if (right != null) {
            if (scrolling) {
                right.setVisibility(offset <= 0.5f ? View.INVISIBLE : View.VISIBLE);
                right.setPivotX(right.getMeasuredWidth() * 0.5f);
                right.setPivotY(right.getMeasuredHeight() * 0.5f);
                right.setTranslationX(-getWidth() - getPageMargin() + offsetPixels);
                right.setRotationY(-180f * (1f - offset));
            } else {
                reset(right);
            }
        }
    }

    private static void reset(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(0f);
        view.setRotationY(0f);
    }
}
