/*
 * Binds a YLEcConnectSearchHistoryCell to a single-text row. executeBindings writes the cell's
 * history string into searchHistory and, on the 0x2 pass only, sets a click listener on the
 * FrameLayout root. setHistory sets bit 0x1 and invalidateAll sets bit 0x2, so a fresh binding
 * given a cell applies both. A click reaches _internalCallbackOnClick through mCallback1 and calls
 * the current cell's onClickHistory.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell;

public class CellEcConnectSearchHistoryItemBindingImpl extends CellEcConnectSearchHistoryItemBinding implements OnClickListener.Listener {

  // views
  public final android.widget.FrameLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback1;

  public CellEcConnectSearchHistoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Collects two views, where index 0 is the FrameLayout root and index 1 is searchHistory.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  // Receives the views collected by mapBindings for the root layout.
  private CellEcConnectSearchHistoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0, so no observable field is tracked and onFieldChange returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchHistory.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2 so the first pass both installs the listener and, through
        // the 0x3 mask, clears the text while no cell is set.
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
      // Accepts only BR.history. Any other id leaves the binding unchanged and returns false.
      if (BR.history == variableId) {
        setHistory((YLEcConnectSearchHistoryCell) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHistory(YLEcConnectSearchHistoryCell History) {
    this.mHistory = History;
    synchronized(this) {
      // Adds 0x1 without clearing 0x2, so a listener still waiting to be set from construction is
      // not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.history);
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
      // Snapshots and zeroes the flags under the lock, so changes made during the view updates
      // schedule a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String historyHistory = null;
    li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell history = mHistory;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null cell leaves historyHistory null, and setText then empties the row's text.
            if (history != null) {
                // read history.history
                historyHistory = history.getHistory();
            }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHistory, historyHistory);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Uses the cell current at click time and skips the call when it is null.
    li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell history = mHistory;
    // history != null
    boolean historyJavaLangObjectNull = false;



    historyJavaLangObjectNull = (history) != (null);
    if (historyJavaLangObjectNull) {


      history.onClickHistory();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): history
      flag 1 (0x2L): null
    flag mapping end*/
}
