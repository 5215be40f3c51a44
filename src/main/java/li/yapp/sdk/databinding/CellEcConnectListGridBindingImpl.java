/*
 * Binds a YLEcConnectCell to one grid cell. setItem stores the item and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings, run after requestRebind, reads and clears the
 * bits under the lock. Bit 0x2 attaches the root click listener. Either bit copies the title,
 * subtitle, price and tax text into itemName, itemSubName, itemPrice and taxLabel, passing null
 * text when no item is set. Clicks on the root ConstraintLayout call onClickItem on the current
 * item with the clicked view.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of CellEcConnectListGridBinding: the views of cell_ec_connect_list_grid mapped by tag and id, the variables bound to them. */
public class CellEcConnectListGridBindingImpl extends CellEcConnectListGridBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id alone take slots 5 to 9; slots 1 to 4 hold the four text views found by
    // layout tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.favorite, 5);
    sViewsWithIds.put(R.id.item_image, 6);
    sViewsWithIds.put(R.id.new_icon, 7);
    sViewsWithIds.put(R.id.sale_icon, 8);
    sViewsWithIds.put(R.id.skeleton_image, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CellEcConnectListGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 10 covers slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CellEcConnectListGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's field order, so taxLabel comes last yet reads slot
    // 4, while itemName, itemPrice and itemSubName read slots 1, 2 and 3.
    super(bindingComponent, root, 0
      , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.itemName.setTag(null);
    this.itemPrice.setTag(null);
    this.itemSubName.setTag(null);
    // Clears the tags on the root and the four tagged text views now that the bindings array holds
    // them.
    this.taxLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    // Runs last so the first pass sees mCallback1 and the views already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x2 only; 0x2 & 0x3 is non-zero, so a full invalidate rewrites the four texts as well
      // as attaching the listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((li.yapp.sdk.model.data.YLEcConnectCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectCell item) {
    this.mItem = item;
    synchronized(this) {
      // 0x1 & 0x2 = 0, so a new item leaves the click listener untouched, while 0x1 & 0x3 = 0x1
      // rewrites the texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Copying and clearing under the lock means a setItem during this pass sets its bit anew and
      // causes another pass.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.model.data.YLEcConnectCell item = mItem;
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    java.lang.String itemTitle = null;
    java.lang.String itemSubTitle = null;
    java.lang.String itemPriceText = null;
    java.lang.String itemTaxText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves all four strings null, and setText still runs with null for each of the
      // four views.
      if (item != null) {
        itemTitle = item.getTitle();
        itemSubTitle = item.getSubTitle();
        itemPriceText = item.getPrice();
        itemTaxText = item.getTaxText();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemPriceText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubName, itemSubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, itemTaxText);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Reads mItem at click time and passes the clicked view; with no item the click is
        // ignored.
        li.yapp.sdk.model.data.YLEcConnectCell item = mItem;
        if (item != null) {
          item.onClickItem(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
