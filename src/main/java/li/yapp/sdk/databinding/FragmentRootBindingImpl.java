/*
 * Binds the root fragment layout by mapping its view tree into an array and keeping the included
 * tab-bar binding as a child. Invalidation, pending-work checks, the lifecycle owner and execution
 * are all forwarded to that child. The public constructor must fill the four slots from
 * mapBindings before the private constructor reads them. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is still owed.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRootBindingImpl extends FragmentRootBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the content_fragment id to slot 3, which the private constructor casts to the
     * FrameLayout handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(1, new int[]{2}, new int[]{li.yapp.sdk.R.layout.content_tab_bar}, new String[]{"content_tab_bar"});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(li.yapp.sdk.R.id.content_fragment, 3);
    }
    // views
    @NonNull
    public final li.yapp.sdk.databinding.ContentTabBarBinding mboundView01;

    public FragmentRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 4-entry array that matches the casts below: 0 is
        // the CoordinatorLayout root, 1 the LinearLayout, 2 the included tab-bar binding and 3 the
        // content_fragment FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Assigned before invalidateAll runs at the end of the constructor, because that method
        // dereferences mboundView01.
        this.mboundView01 = (li.yapp.sdk.databinding.ContentTabBarBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // The child is marked dirty first, so the rebind requested here also covers it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the tab-bar include observes the same lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child executes, so an invalidateAll
            // arriving during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
