/*
 * Keeps the favourite switch in step with the detail view model. setViewModel and LiveData changes
 * set bits in mDirtyFlags under a lock and request a rebind; executeBindings later takes and
 * clears the bits in one step and redoes only the work they cover. The tap listener depends only
 * on the view model, while the switch state also follows the isFavorite LiveData, which is
 * re-registered as local field 0 on each pass.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Generated implementation of ContentEcconnectDetailImageBinding: the views of content_ecconnect_detail_image
 * mapped by tag and id; the favourite switch follows viewModel.isFavorite and hands its taps to
 * viewModel.favoriteClickListener.
 */
public class ContentEcconnectDetailImageBindingImpl extends ContentEcconnectDetailImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // favorite at index 1 is not listed because it carries a binding expression and is found by
    // its tag; the indices run from 0 to 6, matching the 7 passed to mapBindings.
    sViewsWithIds.put(R.id.image_comment, 2);
    sViewsWithIds.put(R.id.image_indicator, 3);
    sViewsWithIds.put(R.id.image_pager, 4);
    sViewsWithIds.put(R.id.left_arrow, 5);
    sViewsWithIds.put(R.id.right_arrow, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ContentEcconnectDetailImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ContentEcconnectDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the isFavorite LiveData, watched in slot 0; its changes arrive only once a
    // lifecycle owner is set on the binding.
    super(bindingComponent, root, 1
      , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (me.relex.circleindicator.CircleIndicator) bindings[3]
      , (androidx.viewpager.widget.ViewPager) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      );
    this.favorite.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit and lies inside both masks in executeBindings, so the first
      // pass sets the listener and the switch even though 0x1 is clear.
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
      // Marks only the view-model bit; the LiveData bit is set later by onFieldChange.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A LiveData change arrives with BR._all; returning true asks the base class for a rebind.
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
      mDirtyFlags = 0;
    }
    li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
    // 0x5 means the view model changed or a full refresh is due, so a change to isFavorite alone
    // (0x2) leaves the listener as it is; a null view model clears it.
    if ((dirtyFlags & 0x5L) != 0) {
      this.favorite.setOnClickListener(viewModel != null ? viewModel.getFavoriteClickListener() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFavorite = null;
      if (viewModel != null) {
        // read viewModel.isFavorite
        viewModelIsFavorite = viewModel.isFavorite();
      }
      // Moves the watch to the current LiveData, or drops it when the view model is null.
      updateLiveDataRegistration(0, viewModelIsFavorite);
      // Example: isFavorite posts true, onFieldChange sets 0x2, and 0x2 & 0x7 is non-zero here, so
      // changeSwitchStatus(true) runs; a null value leaves the switch unchanged.
      if (viewModelIsFavorite != null && viewModelIsFavorite.getValue() != null) {
        this.favorite.changeSwitchStatus(viewModelIsFavorite.getValue());
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.isFavorite
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
