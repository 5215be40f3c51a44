/*
 * Writes a ProductSummaryInfo's name and brand name into two of the cell's text views. setItem
 * stores the item and sets dirty bit 0x1, and invalidateAll sets 0x2. Each executeBindings pass
 * takes and clears the bits under the lock, then rewrites both texts when either bit is set. This
 * layout has no click handler, and the price and tax views are only located here, never written.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of CellEcConnectRelatedItemBinding: the views of cell_ec_connect_related_item mapped by tag and id, the variables bound to them. */
public class CellEcConnectRelatedItemBindingImpl extends CellEcConnectRelatedItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // price and tax are found by id alone at slots 3 and 4; brandName and name come by layout tag
    // at slots 1 and 2, and slot 0 is the root.
    sViewsWithIds.put(R.id.price, 3);
    sViewsWithIds.put(R.id.tax, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CellEcConnectRelatedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 5 covers slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CellEcConnectRelatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.brandName.setTag(null);
    this.name.setTag(null);
    // Only the root and the two tagged text views carry tags to clear before the root is marked
    // with this binding.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces a full pass; 0x2 & 0x3 is non-zero, so both texts are rewritten.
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
      setItem((li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo) variable);
    }
    else {
      // Any id other than BR.item is refused with false, and mItem stays unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo item) {
    this.mItem = item;
    synchronized(this) {
      // 0x1 & 0x3 = 0x1, so the next pass rewrites brandName and name.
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
      // Copying and clearing under the lock keeps a setItem made during this pass from being lost,
      // since it sets its bit anew.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo item = mItem;
    java.lang.String itemName = null;
    java.lang.String itemBrandName = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both strings stay null, and setText still runs on both views with null.
      if (item != null) {
        // read item.name, item.brandName
        itemName = item.getName();
        itemBrandName = item.getBrandName();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, itemBrandName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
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
