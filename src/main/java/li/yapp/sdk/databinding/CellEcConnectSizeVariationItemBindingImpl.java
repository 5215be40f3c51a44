/*
 * Keeps one size-variation cell in step with its YLEcConnectVariationCell. setItem stores the item
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. Each executeBindings pass reads and clears
 * the bits under the lock. Bit 0x2 attaches the root click listener, and either bit writes the
 * variation's name into typeText. Clicks on the root FrameLayout reach _internalCallbackOnClick,
 * which calls onVariationClick on the item held at that moment.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of CellEcConnectSizeVariationItemBinding: the views of cell_ec_connect_size_variation_item mapped by tag and id, the variables bound to them. */
public class CellEcConnectSizeVariationItemBindingImpl extends CellEcConnectSizeVariationItemBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_stock_active_image, 2);
    // The two sold-out images are found by id alone at slots 2 and 3; typeText comes by layout tag
    // at slot 1, and slot 0 is the root.
    sViewsWithIds.put(R.id.no_stock_default_image, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CellEcConnectSizeVariationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 4 covers slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CellEcConnectSizeVariationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.typeText.setTag(null);
    // Marks the root with this binding once the root and typeText tags are cleared.
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    // Runs last so the first pass sees mboundView0 and mCallback1 already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2, and 0x2 & 0x3 is non-zero, so a full invalidate rewrites typeText as well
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
      setItem((li.yapp.sdk.model.data.YLEcConnectVariationCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectVariationCell item) {
    this.mItem = item;
    synchronized(this) {
      // 0x1 & 0x2 = 0 leaves the listener untouched, while 0x1 & 0x3 = 0x1 rewrites typeText.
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
      // Copying and clearing in one locked step means a setItem during this pass sets its bit anew
      // and causes another pass.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.model.data.YLEcConnectVariationCell item = mItem;
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    java.lang.String itemVariationName = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the name null, and setText still runs on typeText with null.
      if (item != null) {
        // read item.variation.name
        itemVariationName = item.getVariation().getName();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemVariationName);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Reads mItem when the click happens, so the current item receives it even if a rebind is
        // pending; with no item the click does nothing.
        li.yapp.sdk.model.data.YLEcConnectVariationCell item = mItem;
        if (item != null) {
          item.onVariationClick();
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
