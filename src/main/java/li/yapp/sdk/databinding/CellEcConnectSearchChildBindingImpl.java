/*
 * Binds a YLEcConnectSearchSelectCell to the search-child row: executeBindings copies the item's
 * child name and two visibility values into the views and installs one click listener on the row
 * root. Two dirty bits decide the work. Bit 0x1 is set by setItem, and bit 0x2 is set by
 * invalidateAll, which also reinstalls the listener. Clicks run through mCallback1 into
 * _internalCallbackOnClick, which forwards to the item's onClickItem.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLEcConnectSearchSelectCell;

public class CellEcConnectSearchChildBindingImpl extends CellEcConnectSearchChildBinding implements OnClickListener.Listener {

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  public CellEcConnectSearchChildBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Collects the four tagged views of the layout into an array. Index 0 is the root, 1 is
    // iconImage, 2 is childName and 3 is childIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  // Receives the views collected by mapBindings for the root layout.
  private CellEcConnectSearchChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    // Clears the layout tags on the bound views once they have been collected into fields.
    this.childIcon.setTag(null);
    this.childName.setTag(null);
    this.iconImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with 0x2 instead of OR-ing them. The first executeBindings then still
        // matches the 0x3 mask, so the text and visibility values are written even before any item
        // exists.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns false for any id other than BR.item so the caller can tell the variable was not
      // accepted by this layout.
      if (BR.item == variableId) {
        setItem((YLEcConnectSearchSelectCell) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(YLEcConnectSearchSelectCell Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so after construction plus setItem the flags are 0x3 and both
      // the values and the listener are applied.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a setItem arriving during the view updates
      // sets fresh bits and triggers a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemChildIconVisibility = 0;
    java.lang.String itemChildName = null;
    int itemChildImageVisibility = 0;
    li.yapp.sdk.model.data.YLEcConnectSearchSelectCell item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item the locals stay at 0 and null. Visibility 0 is View.VISIBLE, so
            // both icons show and the name text is cleared.
            if (item != null) {
                // read item.childName
                itemChildName = item.getChildName();
                // read item.childImageVisibility
                itemChildImageVisibility = item.getChildImageVisibility();
                // read item.childIconVisibility
                itemChildIconVisibility = item.getChildIconVisibility();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.childIcon.setVisibility(itemChildIconVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childName, itemChildName);
        this.iconImage.setVisibility(itemChildImageVisibility);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Runs only on the 0x2 pass. Setting a new item therefore leaves the existing listener in
        // place.
        this.mboundView0.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads mItem at click time rather than at bind time, so a click after setItem(null) does
    // nothing.
    li.yapp.sdk.model.data.YLEcConnectSearchSelectCell item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


      item.onClickItem();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
