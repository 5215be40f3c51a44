/*
 * Forwards clicks on a product detail toolbar cell to that cell, keeping a variant number
 * alongside it.
 */
package productdetail;

import android.view.View;

import li.yapp.sdk.features.catalog.domain.entity.YLProductDetailToolbarCell;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment;

public final class ToolbarCellClickListener implements View.OnClickListener {

    public final int variant;

    public final YLProductDetailToolbarCell cell;

    public ToolbarCellClickListener(YLProductDetailToolbarCell yLProductDetailToolbarCell, int i10) {
        this.variant = i10;
        this.cell = yLProductDetailToolbarCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches pass the clicked view to the cell's onClickItem, so the variant value does
        // not change what a click does.
        switch (this.variant) {
            case 0:
                YLProductDetailFragment.Companion companion = YLProductDetailFragment.Companion;
                this.cell.onClickItem(view);
                break;
            default:
                YLProductDetailFragment.Companion companion2 = YLProductDetailFragment.Companion;
                this.cell.onClickItem(view);
                break;
        }
    }
}
