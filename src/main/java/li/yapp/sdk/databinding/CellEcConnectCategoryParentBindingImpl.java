/*
 * Binds the parent category row to the view model: the constructor finds the root and check icon
 * by their binding tags and the name view by its id, clears the tags, builds one click callback
 * and invalidates the layout. setViewModel sets flag 0x1 and schedules a rebind, and
 * executeBindings then copies only the view model's icon visibility onto the check icon. A click
 * on the root reaches onClickParentCategory of the view model held at click time.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of CellEcConnectCategoryParentBinding: the views of cell_ec_connect_category_parent mapped by tag and id, the variables bound to them. */
public class CellEcConnectCategoryParentBindingImpl extends CellEcConnectCategoryParentBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // parent_name has no binding expression, so it is found by id into slot 2 instead of by a
    // binding tag, and the constructor leaves its tag alone.
    sViewsWithIds.put(R.id.parent_name, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CellEcConnectCategoryParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CellEcConnectCategoryParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.checkIcon.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks the layout itself; because 0x3 covers it, a full invalidation reattaches the
      // click listener and rewrites the icon visibility.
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
    // Any other variable id is refused with false.
    if (BR.viewModel == variableId) {
      setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under the lock means a setViewModel during this pass sets
      // 0x1 again and requests another pass rather than being dropped.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    int viewModelIconVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.getIconVisibility()
        viewModelIconVisibility = viewModel.getIconVisibility();
      }
      // Without a view model the visibility stays 0, View.VISIBLE, so the check icon shows.
      this.checkIcon.setVisibility(viewModelIconVisibility);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Read at click time; with no view model the click is ignored.
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onClickParentCategory();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
