/*
 * Binds one child category row: the constructor collects the three views, clears their binding
 * tags, builds a single click callback and invalidates the layout so the first pass fills the row.
 * setChild sets flag 0x1 and schedules a rebind; executeBindings then copies the cell's label,
 * icon resource, visibility and tint into the views. The root's click goes through mCallback1 to
 * _internalCallbackOnClick, which forwards it to the cell. The dirty flags are the shared state
 * and are read and written under the instance lock.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/** Generated implementation of CellEcConnectCategoryChildBinding: the views of cell_ec_connect_category_child mapped by tag and id, the variables bound to them. */
public class CellEcConnectCategoryChildBindingImpl extends CellEcConnectCategoryChildBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CellEcConnectCategoryChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, icon at 1, name at 2, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CellEcConnectCategoryChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.childIcon.setTag(null);
    this.childName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x2 stands for the layout rather than a variable; because 0x3 includes it, a full
      // invalidation both reattaches the click listener and rewrites the row contents.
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
    if (BR.child == variableId) {
      setChild((li.yapp.sdk.model.data.YLEcConnectCategoryChildCell) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChild(@Nullable li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child) {
    this.mChild = child;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.child);
    // Example: after setChild the flags hold 0x1, so the next pass skips the listener (0x1 & 0x2
    // is 0) but rewrites label, icon and tint.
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
      // Taking and clearing the flags in one locked step means a setChild during this pass marks
      // the row dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child = mChild;
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    java.lang.String childCategoryLabel = null;
    int childIconSrc = 0;
    int childIconVisibility = 0;
    int childChildIconColor = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (child != null) {
        // read child.category.label, child.iconSrc, child.iconVisibility, child.childIconColor
        childCategoryLabel = child.getCategory().getLabel();
        childIconSrc = child.getIconSrc();
        childIconVisibility = child.getIconVisibility();
        childChildIconColor = child.getChildIconColor();
      }
      // With a null child the label becomes null and the icon visibility 0, which is View.VISIBLE,
      // while image and tint keep their earlier values.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childName, childCategoryLabel);
      this.childIcon.setVisibility(childIconVisibility);
      if (child != null) {
        this.childIcon.setImageResource(childIconSrc);
        this.childIcon.setColorFilter(childChildIconColor);
      }
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Read at click time, so after rebinding to another cell the click reaches the new cell;
        // with no cell the click does nothing.
        li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child = mChild;
        if (child != null) {
          child.onClickChildCategory();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): child
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
