/*
 * Concrete binding for cell_pr_detail_old that only locates views: nine view ids are mapped to
 * slots of a bindings array and handed to the parent constructor. There are no variables and no
 * observed fields. The dirty flag therefore only records that the first bind is pending, and
 * executeBindings just clears it.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.R;

/**
 * PR詳細アイテムのバインディングクラス。
 */

public class CellPrDetailOldBindingImpl extends CellPrDetailOldBinding  {

    /**
     * The slot numbers set here are read back by index in the private constructor, so a changed
     * number must change in both places. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderLayout, 1);
        sViewsWithIds.put(R.id.imageComponent, 2);
        sViewsWithIds.put(R.id.imageFraction, 3);
        sViewsWithIds.put(R.id.video2, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.innerView, 6);
        sViewsWithIds.put(R.id.imageButtonContainer, 7);
        sViewsWithIds.put(R.id.imageButton, 8);
        sViewsWithIds.put(R.id.carousel, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public CellPrDetailOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CellPrDetailOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (li.yapp.sdk.view.custom.YLBorderLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A rebind is still requested, so hasPendingBindings reports true until the first
        // executeBindings clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // This layout has no variables; the method returns true for any id and stores nothing.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the pending bit that invalidateAll
            // set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
