/*
 * Keeps the stock message text in step with the view model's cautionMessage LiveData. A long of
 * dirty flags records what changed: 0x1 a new view model, 0x2 a new LiveData value, 0x4 a full
 * invalidation. setViewModel, onFieldChange and invalidateAll set bits under the instance lock and
 * ask for a rebind. executeBindings takes and clears the mask under the same lock, rereads
 * cautionMessage and registers it as local field 0, so later value changes come back through
 * onFieldChange.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of ContentEcconnectDetailStockBinding: the views of content_ecconnect_detail_stock mapped by tag and id, the variables bound to them. */
public class ContentEcconnectDetailStockBindingImpl extends ContentEcconnectDetailStockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Without an id table, mapBindings finds both views through the tags the layout gives them.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ContentEcconnectDetailStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills an array of 2 slots: index 0 is the root FrameLayout, index 1 the stock message text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContentEcconnectDetailStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: slot 0 holds the cautionMessage LiveData once executeBindings registers it.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the mapping tags so they don't stay on the views.
    this.mboundView0.setTag(null);
    this.stockMessage.setTag(null);
    // Stores this binding on the root, so a later bind of the same view returns this instance.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the mask instead of ORing it; 0x4 alone still passes the 0x7 test in
      // executeBindings, so the text is rebound.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any flag is set, that is while a change has not yet reached the view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is known; any other id returns false so the caller can tell the variable was
    // not taken.
    if (BR.viewModel == variableId) {
      setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Set under the lock that executeBindings holds while it reads and clears the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules the rebind rather than running it now, so several changes before it runs share one
    // pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A change in the observed LiveData arrives with field id BR._all; it marks flag 0x2 and
        // returns true so a rebind follows.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        // Any other field id is ignored and causes no rebind.
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing inside one lock means a change made during this pass sets fresh bits
      // and gets a pass of its own.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelCautionMessageGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCautionMessage = null;
    // 0x7 covers all three flags, so any change rereads the LiveData and resets the text.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.cautionMessage
        viewModelCautionMessage = viewModel.getCautionMessage();
      }
      // Runs even with null, so a LiveData taken from a previous view model stops being observed.
      updateLiveDataRegistration(0, viewModelCautionMessage);
      if (viewModelCautionMessage != null) {
        // getValue is null until the LiveData is first given a value; the text is then set to
        // null.
        viewModelCautionMessageGetValue = viewModelCautionMessage.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockMessage, viewModelCautionMessageGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): local field 0
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
