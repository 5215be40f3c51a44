/*
 * Binds the shop fragment layout by mapping a RelativeLayout root and the map_content FrameLayout,
 * and it accepts a view model through setVariable. mDirtyFlags, guarded by synchronized(this),
 * records an owed rebind. executeBindings only clears those flags, so no view here is updated from
 * the view model.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the two-entry bindings array is the map_content view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(li.yapp.sdk.R.id.map_content, 1);
    }

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts, so null is passed. The array has 2 entries: 0 is the RelativeLayout
        // root and 1 is the FrameLayout given to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from this point until executeBindings sets the
                // flags to 0.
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
        // Example: BR.viewModel with a YLShopViewModel stores it and returns true, while any other
        // id returns false and stores nothing. An object of another type under BR.viewModel makes
        // the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel ViewModel) {
        // Only the field is set; no dirty flag is raised and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
