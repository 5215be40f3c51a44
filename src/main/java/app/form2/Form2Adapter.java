package app.form2;

import android.view.ViewGroup;

import app.view.LayoutChangeListener;

import com.xwray.groupie.d_2;
import com.xwray.groupie.h_2;

import Na.Intrinsics;

/**
 * Groupie adapter that attaches a LayoutChangeListener of kind 3, bound to this adapter, to the
 * item view of every view holder it creates.
 */
public final class Form2Adapter extends d_2 {
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    public LayoutChangeHandler paddingAdjuster;

    @Override // com.xwray.groupie.d_2
    public final h_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        h_2 viewHolder = super.onCreateViewHolder(viewGroup, i);
        Intrinsics.checkNotNullExpressionValue(viewHolder, "onCreateViewHolder(...)");
        // Added on each creation, so every holder from this adapter carries exactly one such
        // listener.
        viewHolder.itemView.addOnLayoutChangeListener(new LayoutChangeListener(this, 3));
        return viewHolder;
    }
}
