/*
 * Gives every item in a RecyclerView the same left and right inset, so neighbours end up twice the
 * spacing apart, e.g. 8 yields a 16 gap.
 */
package app.shop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // Base offsets are taken first, then left and right are overwritten; top and bottom keep
        // whatever the base set.
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = this.spacing;
        outRect.right = spacing;
        outRect.left = spacing;
    }
}
