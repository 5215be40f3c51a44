/*
 * Connects the category-child layout to its view model: the title text follows the view model's
 * categoryTitle LiveData, and the back and close buttons forward clicks to onBackClick and
 * onCloseClick. Setters and LiveData changes only mark bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock and redoes just the
 * work they select. The click listeners are attached whenever invalidateAll has run and read
 * mViewModel at click time, so swapping view models needs no rewiring.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of FragmentEcConnectCategoryChildBinding: the views of fragment_ec_connect_category_child mapped by tag and id, the variables bound to them. */
public class FragmentEcConnectCategoryChildBindingImpl extends FragmentEcConnectCategoryChildBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list has an id entry; slots 1 to 3 (back, title, close) are found through their
    // binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentEcConnectCategoryChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentEcConnectCategoryChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: slot 0, the categoryTitle LiveData.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backButton.setTag(null);
    this.categoryTitle.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 stands for a full refresh; executeBindings sees it and both wires the clicks and
      // rereads the title.
      mDirtyFlags = 0x4L;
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
      // Marks the view model as changed. Example: dirty 0x1 gives 0x1 & 0x4 == 0, so the listeners
      // stay as they are, but 0x1 & 0x7 != 0, so the title is reread from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A LiveData change arrives as BR._all; returning true makes the parent schedule a rebind
        // with bit 0x2 set.
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a change that lands during this pass set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(mCallback1);
      this.closeButton.setOnClickListener(mCallback2);
    }
    java.lang.String viewModelCategoryTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryTitle = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.categoryTitle
        viewModelCategoryTitle = viewModel.getCategoryTitle();
      }
      // Moves the observation to the current LiveData, or drops it when the view model or its
      // LiveData is null, so later value changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelCategoryTitle);
      if (viewModelCategoryTitle != null) {
        viewModelCategoryTitleGetValue = viewModelCategoryTitle.getValue();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, viewModelCategoryTitleGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Read at click time; with no view model the click is ignored.
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onBackClick();
        }
        break;
      }
      case 2: {
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onCloseClick();
        }
        break;
      }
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
