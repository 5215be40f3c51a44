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
        Na.m_2.e(outRect, "outRect");
        Na.m_2.e(view, "view");
        Na.m_2.e(parent, "parent");
        Na.m_2.e(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = this.spacing;
        // Every item gets the spacing on both sides, so neighbours end up twice apart. For
        // example, 8 gives 16 between items.
        outRect.right = spacing;
        outRect.left = spacing;
    }
}
