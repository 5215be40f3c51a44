/*
 * Declares the typed view holder for the layout cell_ec_connect_search_child, with direct fields
 * for its icon, name and image views and the bound YLEcConnectSearchSelectCell. The static inflate
 * and bind overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which create or attach the binding for that layout id. The
 * item is supplied through setItem, whose implementation lives in a subclass.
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
import li.yapp.sdk.model.data.YLEcConnectSearchSelectCell;

public abstract class CellEcConnectSearchChildBinding extends ViewDataBinding {
  public final ImageView childIcon;

  public final TextView childName;

  public final ImageView iconImage;

  /**
   * Last item handed to setItem. It starts as null until setItem is called and is what getItem
   * returns.
   */
  public YLEcConnectSearchSelectCell mItem;

  public CellEcConnectSearchChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView childIcon, TextView childName, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.childName = childName;
    this.iconImage = iconImage;
  }

  public abstract void setItem(YLEcConnectSearchSelectCell item);

  public YLEcConnectSearchSelectCell getItem() {
    return mItem;
  }

  public static CellEcConnectSearchChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the returned root
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CellEcConnectSearchChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_child, root, attachToRoot, component);
  }

  public static CellEcConnectSearchChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchChildBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated view gets no layout parameters from a
    // container and is never attached.
    return ViewDataBinding.<CellEcConnectSearchChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_child, null, false, component);
  }

  public static CellEcConnectSearchChildBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchChildBinding bind(View view,
      Object component) {
    // The view must be the root of this same layout, because bind looks it up by the
    // cell_ec_connect_search_child layout id and casts the result.
    return (CellEcConnectSearchChildBinding)bind(component, view, R.layout.cell_ec_connect_search_child);
  }
}
