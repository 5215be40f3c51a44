/*
 * Binds the view model to the fragment_ec_connect_search_select layout. It captures that layout's
 * views into typed fields and tracks pending work in a two-bit dirty mask. On each binding pass,
 * executeBindings writes the view model's title into childTitle and, on the first pass, installs
 * the close-button listener. setViewModel marks only the title as stale. invalidateAll, which runs
 * once from the constructor, marks both. Close clicks go through a generated OnClickListener with
 * source id 1 into _internalCallbackOnClick, which reads the current mViewModel when the click
 * happens.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.view.custom.YLBlockTouchConstraintLayout;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel;

public class FragmentEcConnectSearchSelectBindingImpl extends FragmentEcConnectSearchSelectBinding implements OnClickListener.Listener {

    public FragmentEcConnectSearchSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots. Index 0 is the root, 1 and 2 are the title and close
        // button, and 3 and 4 are found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentEcConnectSearchSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[4],
                (View) bindings[3]);
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.childTitle.setTag(null);
        this.closeButton.setTag(null);
        this.rootView = (YLBlockTouchConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the all-ones starting value with flag 1 only. That still refreshes the
            // title, because the title mask 0b11 includes flag 1, and it also installs the click
            // listener.
            mDirtyFlags = 0b10L;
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((YLEcConnectSearchSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable YLEcConnectSearchSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0 only. The next pass rereads the title but leaves the click listener
            // alone, since that listener already reads mViewModel on each click.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // request a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setViewModel that runs during
            // this pass sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel viewModel = mViewModel;

        // Example: after setViewModel, dirtyFlags is 0b01; 0b01 & 0b11 is nonzero, so the title is
        // read, and 0b01 & 0b10 is zero, so the listener step is skipped.
        if ((dirtyFlags & 0b11L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0b11L) != 0) {

            // When the view model is null, viewModelTitle stays null and the text is set to null.
            TextViewBindingAdapter.setText(this.childTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0b10L) != 0) {

            this.closeButton.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read at click time, so a model swapped in after binding receives the click,
        // and a null model makes the click a no-op.
        li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCloseButtonClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public final YLBlockTouchConstraintLayout rootView;
    public final android.view.View.OnClickListener mCallback16;
    /**
     * Maps view ids to slot indexes in the bindings array, for views that have no binding
     * expressions and so carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
}
