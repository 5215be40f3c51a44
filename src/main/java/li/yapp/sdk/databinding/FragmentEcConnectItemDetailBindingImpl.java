/*
 * Connects the item-detail layout to its view model: the header text shows the name of the product
 * held in the itemData LiveData, and a click on the buy-button container calls onClickBuyButton
 * with the clicked view. Changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them under the object's lock and updates what they select. The
 * click listener is attached only on a full refresh and looks up mViewModel each time it fires.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of FragmentEcConnectItemDetailBinding: the views of fragment_ec_connect_item_detail mapped by tag and id, the variables bound to them. */
public class FragmentEcConnectItemDetailBindingImpl extends FragmentEcConnectItemDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six views are found by id in slots 3 to 8; slots 1 and 2 (buy-button container and header
    // text) are found through binding tags instead.
    sViewsWithIds.put(R.id.buy_button, 3);
    sViewsWithIds.put(R.id.buy_button_background, 4);
    sViewsWithIds.put(R.id.detail_container, 5);
    sViewsWithIds.put(R.id.header_container, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
    sViewsWithIds.put(R.id.scroll_view, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentEcConnectItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentEcConnectItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: buyButtonContainer is slot 1 and headerText slot 2,
    // though they come third and sixth here.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.view.View) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[7]
      , (android.widget.ScrollView) bindings[8]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.buyButtonContainer.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit: only it attaches the click listener, and it also rereads the
      // header.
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
      // Example: setViewModel alone leaves dirty 0x1, so the buy listener is untouched, but 0x1 &
      // 0x7 != 0 rereads itemData from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // LiveData changes report BR._all; true tells the parent to schedule a rebind with bit 0x2
        // set.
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
      // Zeroing inside the lock means bits set while this pass runs survive for the next one.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x4L) != 0) {
      this.buyButtonContainer.setOnClickListener(mCallback1);
    }
    java.lang.String viewModelItemDataName = null;
    androidx.lifecycle.MutableLiveData<li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo> viewModelItemData = null;
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.itemData
        viewModelItemData = viewModel.getItemData();
      }
      // Follows the current itemData LiveData, or stops observing slot 0 when the model or its
      // LiveData is null.
      updateLiveDataRegistration(0, viewModelItemData);
      // Both the LiveData and its value may be null; either case leaves the name null, and the
      // header text is set to null.
      if (viewModelItemData != null && viewModelItemData.getValue() != null) {
        viewModelItemDataName = viewModelItemData.getValue().getName();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelItemDataName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // Passes the clicked view, the buy-button container, to the view model; without a view
          // model the click does nothing.
          viewModel.onClickBuyButton(callbackArg_0);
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
