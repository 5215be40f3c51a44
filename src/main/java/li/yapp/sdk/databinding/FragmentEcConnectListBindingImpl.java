/*
 * Connects the product-list layout to its view model: the total-count text follows the
 * totalCountView LiveData, and the cart, filter and upwards-arrow views forward clicks to
 * onClickCart, onClickSearch and onClickUpwardArrow. Setting the view model or a LiveData change
 * only marks mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits
 * under the object's lock and acts on them. Click listeners are attached on a full refresh only,
 * and each looks up mViewModel when it fires, so a new view model takes effect without rewiring.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of FragmentEcConnectListBinding: the views of fragment_ec_connect_list mapped by tag and id, the variables bound to them. */
public class FragmentEcConnectListBindingImpl extends FragmentEcConnectListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The six views without binding tags are found by id in slots 5 to 10; slots 1 to 4 come from
    // tags that the constructor clears.
    sViewsWithIds.put(R.id.empty_refresh_layout, 5);
    sViewsWithIds.put(R.id.header_background, 6);
    sViewsWithIds.put(R.id.header_container, 7);
    sViewsWithIds.put(R.id.header_image, 8);
    sViewsWithIds.put(R.id.list, 9);
    sViewsWithIds.put(R.id.refresh_layout, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentEcConnectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root, four tagged views and six id-matched ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentEcConnectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots and parameters don't line up one to one: emptyRefreshLayout (slot 5) sits between
    // cartButton (slot 1) and filterButton (slot 2).
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (android.widget.ImageView) bindings[2]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cartButton.setTag(null);
    this.filterButton.setTag(null);
    this.totalCount.setTag(null);
    this.upwardsArrow.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
    mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 requests the full pass: listeners plus the count text.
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
      setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Example: only 0x1 set gives 0x1 & 0x4 == 0, skipping the listeners, and 0x1 & 0x7 != 0,
      // rereading totalCountView from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // LiveData changes come in as BR._all; returning true makes the parent request a rebind
        // with 0x2 set.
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
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the bits together under the lock keeps changes made during this pass
      // for the next one.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x4L) != 0) {
      this.cartButton.setOnClickListener(mCallback1);
      this.filterButton.setOnClickListener(mCallback2);
      this.upwardsArrow.setOnClickListener(mCallback3);
    }
    java.lang.String v0Value = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> v0 = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        v0 = viewModel.getTotalCountView();
      }
      // Watches the current totalCountView LiveData, or drops slot 0's observation when there is
      // none, so its updates call onFieldChange.
      updateLiveDataRegistration(0, v0);
      if (v0 != null) {
        v0Value = v0.getValue();
      }
      // Runs whenever any of the three bits is set; with no view model or no value, null goes to
      // the text view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, v0Value);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onClickCart();
        }
        break;
      }
      case 2: {
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // The filter button's click calls onClickSearch; each case reads mViewModel fresh and
          // does nothing when it is null.
          viewModel.onClickSearch();
        }
        break;
      }
      case 3: {
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onClickUpwardArrow();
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
