/*
 * Binds one search refine row from a YLEcConnectSearchCell: its type label, its value text and a
 * colour for each go into the refineType and refineValue text views. setCell, called directly or
 * through setVariable, stores the cell, sets a dirty bit and schedules a rebind. executeBindings
 * then reads the cell once and writes all four values. Dirty bits are only changed under this
 * object's lock.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * ECコネクト検索の絞り込み項目のバインディングクラス
 */

public class CellEcConnectSearchRefineItemBindingImpl extends CellEcConnectSearchRefineItemBinding  {

    /**
     * Maps the refine_icon id to slot 3. Slots 1 and 2 are found by their binding tags and slot 0
     * is the root, so mapBindings is asked for 4 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refine_icon, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CellEcConnectSearchRefineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CellEcConnectSearchRefineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root. Clearing the tags on it and on the two text views removes the
        // markers that mapBindings used to find them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refineType.setTag(null);
        this.refineValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with bit 0x2 alone.
                // executeBindings tests mask 0x3, so this one bit is enough to refresh every bound
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.model.data.YLEcConnectSearchCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLEcConnectSearchCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of touching the views now, so several
        // setter calls in a row share one bind.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cell is not observed, so changes made inside it only show after setCell or
        // invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.model.data.YLEcConnectSearchCell cell = mCell;
        int cellRefineTypeColor = 0;
        java.lang.String cellValue = null;
        int cellRefineValueColor = 0;
        int cellType = 0;

        // With a null cell the defaults stay: type 0, a null value and colours 0. Example:
        // setCell(null) sets 0x1, and 0x1 & 0x3 is non-zero, so the block below blanks both texts.
        if ((dirtyFlags & 0x3L) != 0 && cell != null) {
            // read Cell.refineTypeColor
            cellRefineTypeColor = cell.getRefineTypeColor();
            // read Cell.value
            cellValue = cell.getValue();
            // read Cell.refineValueColor
            cellRefineValueColor = cell.getRefineValueColor();
            // read Cell.type
            cellType = cell.getType();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Cell.type is a string resource id
            if (cellType != 0) {
                this.refineType.setText(cellType);
            } else {
                // Type 0 means no resource, so the label is cleared instead of calling
                // setText(int) with an id that does not exist.
                this.refineType.setText((java.lang.CharSequence) null);
            }
            li.yapp.sdk.view.binding.TextViewBindingAdapterKt.setTextColor(this.refineType, cellRefineTypeColor, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refineValue, cellValue);
            li.yapp.sdk.view.binding.TextViewBindingAdapterKt.setTextColor(this.refineValue, cellRefineValueColor, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
