/*
 * Keeps a RecyclerView's top padding in step with its size. When the view's height changes, the
 * padding is recalculated through Form2InputPageFragment's calculatePaddingTop helper. The left,
 * right and bottom padding are left unchanged.
 */
package app.form2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import Na.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

import Ma.Function3;

import xa.Unit;

public final class LayoutChangeHandler implements Function3 {
    public final RecyclerView view;
    public final Form2InputPageFragment fragment;
    /**
     * Passed unchanged to calculatePaddingTop and not read anywhere else.
     */
    public final boolean fromTop;

    public LayoutChangeHandler(Form2InputPageFragment form2InputPageFragment, RecyclerView recyclerView, boolean z) {
        this.view = recyclerView;
        this.fragment = form2InputPageFragment;
        this.fromTop = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        Object newArg = obj2;
        Rect rect = (Rect) newArg;
        Object oldArg = obj3;
        Rect rect2 = (Rect) oldArg;
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(rect, "newRect");
        Intrinsics.checkNotNullParameter(rect2, "oldRect");
        // A layout pass that keeps the same height, for example a width-only change, leaves the
        // padding alone and avoids a new layout.
        if (rect.height() != rect2.height()) {
            // Negative results are clamped: a computed -12 becomes 0, and 40 stays 40.
            int max = Math.max(Form2InputPageFragment._access$calculatePaddingTop(this.fragment, this.view, this.fromTop), 0);
            RecyclerView recyclerView = this.view;
            recyclerView.setPadding(recyclerView.getPaddingLeft(), max, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
        return Unit.INSTANCE;
    }
}
