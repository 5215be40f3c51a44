/*
 * Declares the typed view holder for the layout cell_ec_connect_search_refine_item, holding a
 * refine icon, a type label, a value label and the bound YLEcConnectSearchCell. The inflate and
 * bind overloads that omit a component pass DataBindingUtil's default component to the deprecated
 * overloads, which create or attach the binding by that layout id. The cell is supplied through
 * setCell, which a subclass implements.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectSearchCell;

public abstract class CellEcConnectSearchRefineItemBinding extends ViewDataBinding {
  public final ImageView refineIcon;

  public final TextView refineType;

  public final TextView refineValue;

  /**
   * Cell returned by getCell. It is null until a subclass stores one through setCell.
   */
  public YLEcConnectSearchCell mCell;

  public CellEcConnectSearchRefineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView refineIcon, TextView refineType, TextView refineValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refineIcon = refineIcon;
    this.refineType = refineType;
    this.refineValue = refineValue;
  }

  public abstract void setCell(YLEcConnectSearchCell Cell);

  public YLEcConnectSearchCell getCell() {
    return mCell;
  }

  public static CellEcConnectSearchRefineItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated row is added to the parent or only takes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchRefineItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CellEcConnectSearchRefineItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_refine_item, root, attachToRoot, component);
  }

  public static CellEcConnectSearchRefineItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchRefineItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached with a null parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<CellEcConnectSearchRefineItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_refine_item, null, false, component);
  }

  public static CellEcConnectSearchRefineItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchRefineItemBinding bind(View view,
      Object component) {
    // Casts whatever binding is found for this layout id, so the view passed in must be the root
    // of cell_ec_connect_search_refine_item.
    return (CellEcConnectSearchRefineItemBinding)bind(component, view, R.layout.cell_ec_connect_search_refine_item);
  }
}
